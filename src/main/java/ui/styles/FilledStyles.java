/*
 * Filled Theme made of two schemes with transparent border and outline slots.
 */
package ui.styles;

import app.theme.ColorPalette;

import theme.ColorScheme;

import theme.ColorValues;

import app.theme.Theme;

public abstract class FilledStyles {
    /**
     * First scheme: filled background, content and icon values; second: filled disabled
     * background, with the disabled content colour used for both content and icon.
     */
    public static final Theme styles = new Theme(new ColorScheme(
            ColorValues.FILLED_BACKGROUND,
            ColorPalette.TRANSPARENT,
            ColorPalette.TRANSPARENT,
            ColorValues.FILLED_CONTENT,
            ColorValues.FILLED_ICON),
            new ColorScheme(ColorValues.FILLED_DISABLED_BACKGROUND, ColorPalette.TRANSPARENT, ColorPalette.TRANSPARENT, ColorValues.FILLED_DISABLED_CONTENT, ColorValues.FILLED_DISABLED_CONTENT));
}
