/*
 * Outline Theme: transparent border and outline around the outline background, content and icon
 * values; its second scheme is BaseShape.shape, so changes there carry over here.
 */
package ui.styles;

import app.theme.ColorPalette;

import theme.ColorScheme;

import theme.ColorValues;

import app.theme.Theme;

public abstract class OutlineStyles {
    public static final Theme styles = new Theme(new ColorScheme(
            ColorValues.OUTLINE_BACKGROUND,
            ColorPalette.TRANSPARENT,
            ColorPalette.TRANSPARENT,
            ColorValues.OUTLINE_CONTENT,
            ColorValues.OUTLINE_ICON),
            BaseShape.shape);
}
