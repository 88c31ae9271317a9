/*
 * Holds optional device details and the dashboard's two display flags.
 */
package app.device.dashboard

import app.device.details.DeviceDetails

data class DeviceDashboardContent(val deviceDetails: DeviceDetails?, val showCreateTicketButton: Boolean, val showRemoteAccess: Boolean)
