package app.theme

public data class Theme(
    public val light: ThemeColors,
    public val dark: ThemeColors
)
