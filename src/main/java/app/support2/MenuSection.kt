package app.support2

import app.R

/** The dashboard's tabs: [id] is the route of the tab's navigation graph. */
enum class MenuSection(val id: String, val title: Int, val icon: Int) {
    DASHBOARD("dashboard_graph", R.string.tab_dashboard, R.drawable.ic_status),
    DEVICE("device_graph", R.string.dashboard_devices, R.drawable.ic_dashboard_devices),
    TICKETING("ticket_graph", R.string.dashboard_tickets, R.drawable.ic_dashboard_tickets),
    SETTINGS("settings_graph", R.string.tab_settings, R.drawable.ic_settings_action),
}
