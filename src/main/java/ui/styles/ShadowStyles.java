/*
 * Shadow Theme: shadow border and outline colours, with the shadow content value in both content
 * and icon slots; its second scheme is the shared BaseShape.shape.
 */
package ui.styles;

import app.theme.ColorPalette;

import theme.ColorScheme;

import theme.ColorValues;

import app.theme.Theme;

public abstract class ShadowStyles {
    public static final Theme styles = new Theme(new ColorScheme(
            ColorValues.SHADOW_BACKGROUND,
            ColorPalette.SHADOW_BORDER,
            ColorPalette.SHADOW_OUTLINE,
            ColorValues.SHADOW_CONTENT,
            ColorValues.SHADOW_CONTENT),
            BaseShape.shape);
}
