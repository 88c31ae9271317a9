/*
 * Text Theme composed of two schemes whose border and outline are transparent.
 */
package ui.styles;

import app.theme.ColorPalette;

import theme.ColorScheme;

import theme.ColorValues;

import app.theme.Theme;

public abstract class TextStyles {
    /**
     * The first scheme uses the text background, content and icon values; the second uses the text
     * disabled values, with disabled content for both content and icon.
     */
    public static final Theme styles = new Theme(new ColorScheme(
            ColorValues.TEXT_BACKGROUND,
            ColorPalette.TRANSPARENT,
            ColorPalette.TRANSPARENT,
            ColorValues.TEXT_CONTENT,
            ColorValues.TEXT_ICON),
            new ColorScheme(ColorValues.TEXT_DISABLED_BACKGROUND, ColorPalette.TRANSPARENT, ColorPalette.TRANSPARENT, ColorValues.TEXT_DISABLED_CONTENT, ColorValues.TEXT_DISABLED_CONTENT));
}
