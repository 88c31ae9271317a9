package device

/**
 * Size class of the window the app lays out for: SMALL takes the phone layout (full screens),
 * the larger ones the tablet layout (dialogs and side panes).
 */
enum class DeviceType {
    SMALL,
    MEDIUM,
    LARGE,
}

val DeviceType.isMobile: Boolean
    get() = this == DeviceType.SMALL

fun DeviceType.isMobileDevice(): Boolean = isMobile

fun DeviceType.supportsCc(): Boolean = isMobile
