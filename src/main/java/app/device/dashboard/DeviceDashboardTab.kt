package app.device.dashboard

/** The two tabs of the device dashboard: the device's details and its remote access. */
enum class DeviceDashboardTab {
    DETAILS,
    REMOTE_ACCESS,
}
