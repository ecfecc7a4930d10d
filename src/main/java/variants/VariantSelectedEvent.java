/*
 * Immutable event carrying the variant the user pressed, set once through its constructor.
 */
package variants;

import models.VariantModel;

/**
 * A variant the user pressed.
 */
public class VariantSelectedEvent {
    public final VariantModel variant;

    public VariantSelectedEvent(VariantModel variant) {
        this.variant = variant;
    }
}
