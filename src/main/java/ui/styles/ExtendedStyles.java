package ui.styles;

import app.theme.ColorPalette;

import theme.ColorScheme;

import app.theme.Theme;

public abstract class ExtendedStyles {
    // the base scheme with the border colour swapped in
    public static final Theme styles = new Theme(new ColorScheme(
            BaseShape.shape.background,
            ColorPalette.BORDER,
            BaseShape.shape.outline,
            BaseShape.shape.content,
            BaseShape.shape.icon), BaseShape.shape);
}
