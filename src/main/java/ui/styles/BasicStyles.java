/*
 * Basic Theme built from two schemes, both with transparent border and outline.
 */
package ui.styles;

import app.theme.ColorPalette;

import theme.ColorScheme;

import theme.ColorValues;

import app.theme.Theme;

public abstract class BasicStyles {
    /**
     * The first scheme uses the basic background, content and icon values; the second uses the
     * basic disabled values, with disabled content filling both content and icon.
     */
    public static final Theme styles = new Theme(new ColorScheme(
            ColorValues.BASIC_BACKGROUND,
            ColorPalette.TRANSPARENT,
            ColorPalette.TRANSPARENT,
            ColorValues.BASIC_CONTENT,
            ColorValues.BASIC_ICON),
            new ColorScheme(ColorValues.BASIC_DISABLED_BACKGROUND, ColorPalette.TRANSPARENT, ColorPalette.TRANSPARENT, ColorValues.BASIC_DISABLED_CONTENT, ColorValues.BASIC_DISABLED_CONTENT));
}
