/*
 * Shared scheme of disabled background, border and content colours with a transparent outline;
 * Outline, Shadow and Extended styles reuse it.
 */
package ui.styles;

import app.theme.ColorPalette;

import theme.ColorScheme;

public abstract class BaseShape {
    public static final ColorScheme shape = new ColorScheme(
            ColorPalette.DISABLED_BACKGROUND,
            ColorPalette.DISABLED_BORDER,
            ColorPalette.TRANSPARENT,
            ColorPalette.DISABLED_CONTENT,
            ColorPalette.DISABLED_CONTENT);
}
