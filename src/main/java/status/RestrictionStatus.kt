package status

/**
 * Whether a managed configuration (application restrictions) is applied to the app.
 */
enum class RestrictionStatus {
    DISABLED,
    ENABLED,
}
