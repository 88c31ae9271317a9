/*
 * Composed Theme: the first scheme uses the composed background, content and icon values with the
 * shared border colour and a transparent outline; the second matches BaseShape.shape but keeps
 * ColorPalette.BORDER.
 */
package ui.styles;

import app.theme.ColorPalette;

import theme.ColorScheme;

import theme.ColorValues;

import app.theme.Theme;

public abstract class ComposedStyles {
    public static final Theme styles = new Theme(new ColorScheme(
            ColorValues.COMPOSED_BACKGROUND,
            ColorPalette.BORDER,
            ColorPalette.TRANSPARENT,
            ColorValues.COMPOSED_CONTENT,
            ColorValues.COMPOSED_ICON),
            new ColorScheme(ColorPalette.DISABLED_BACKGROUND, ColorPalette.BORDER, ColorPalette.TRANSPARENT, ColorPalette.DISABLED_CONTENT, ColorPalette.DISABLED_CONTENT));
}
