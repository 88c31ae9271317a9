/*
 * Tonal Theme formed from two schemes, both with transparent border and outline.
 */
package ui.styles;

import app.theme.ColorPalette;

import theme.ColorScheme;

import theme.ColorValues;

import app.theme.Theme;

public abstract class TonalStyles {
    /**
     * First scheme: tonal background, content and icon values; second: tonal disabled background,
     * and the disabled content colour serves as both content and icon.
     */
    public static final Theme styles = new Theme(new ColorScheme(
            ColorValues.TONAL_BACKGROUND,
            ColorPalette.TRANSPARENT,
            ColorPalette.TRANSPARENT,
            ColorValues.TONAL_CONTENT,
            ColorValues.TONAL_ICON),
            new ColorScheme(ColorValues.TONAL_DISABLED_BACKGROUND, ColorPalette.TRANSPARENT, ColorPalette.TRANSPARENT, ColorValues.TONAL_DISABLED_CONTENT, ColorValues.TONAL_DISABLED_CONTENT));
}
