/*
 * Label Theme of two schemes, each leaving the border and outline transparent.
 */
package ui.styles;

import app.theme.ColorPalette;

import theme.ColorScheme;

import theme.ColorValues;

import app.theme.Theme;

public abstract class LabelStyles {
    /**
     * The first scheme takes the label background, content and icon values; the second takes the
     * label disabled values, repeating disabled content in the icon slot.
     */
    public static final Theme styles = new Theme(new ColorScheme(
            ColorValues.LABEL_BACKGROUND,
            ColorPalette.TRANSPARENT,
            ColorPalette.TRANSPARENT,
            ColorValues.LABEL_CONTENT,
            ColorValues.LABEL_ICON),
            new ColorScheme(ColorValues.LABEL_DISABLED_BACKGROUND, ColorPalette.TRANSPARENT, ColorPalette.TRANSPARENT, ColorValues.LABEL_DISABLED_CONTENT, ColorValues.LABEL_DISABLED_CONTENT));
}
