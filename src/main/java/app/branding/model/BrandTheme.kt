package app.branding.model

enum class BrandTheme {
    NINJA_BLUE,
}
