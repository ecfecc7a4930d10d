/*
 * Text styles paired with their system font family; CommonUtil.getFontName finds a style by its
 * constant name.
 */
package com.matkit.base.model;

/**
 * The app's text styles and the font family each uses.
 */
public enum FontType {
    DEFAULT("sans-serif"),
    PRICE("sans-serif-medium");

    public final String family;

    FontType(String family) {
        this.family = family;
    }
}
