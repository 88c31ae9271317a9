/*
 * Pairs an enabled and a disabled ColorScheme with data-class equality, copy and destructuring.
 */
package app.theme

import theme.ColorScheme

public data class Theme(
    public val enabled: ColorScheme,
    public val disabled: ColorScheme
)
