/*
 * Event carrying the newly selected variant in a public field that can be reassigned.
 */
package variants;

import models.VariantModel;

/**
 * Posted when the product screen's selected variant changes.
 */
public class VariantChangedEvent {
    public VariantModel variant;
}
