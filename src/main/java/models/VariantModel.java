/*
 * Immutable id, title and text colour of one entry the user can choose.
 */
package models;

/**
 * A choosable entry: a product's variant, or a tab, with the colour of its text.
 */
public class VariantModel {
    /**
     * Holds the full id string; the customize flow in ScreensTest passes on only its trailing
     * number, 456.
     */
    public final String id;
    public final String title;
    public final String textColor;

    public VariantModel(String id, String title, String textColor) {
        this.id = id;
        this.title = title;
        this.textColor = textColor;
    }

    public String getId() {
        return this.id;
    }

    public String getTextColor() {
        return this.textColor;
    }
}
