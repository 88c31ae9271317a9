/*
 * Opens the device picker for the add-ticket form. It passes the device list and the chosen device
 * as encoded query arguments, in the same way as the ticket-type picker.
 */
package com.solvira.ticketing.ticket.navigation

import androidx.navigation.NavController
import app.device2.DeviceItem
import com.solvira.commons.navigation.encodeNavArg

internal class TicketingNavHostAddTicketScreenComposableClosure2x3(private val navController: NavController) :
        Function2<List<DeviceItem>?, DeviceItem?, Unit> {
    override fun invoke(devices: List<DeviceItem>?, selectedDevice: DeviceItem?) {
        val encodedDeviceList = devices?.encodeNavArg()
        val encodedSelectedDeviceItem = selectedDevice?.encodeNavArg()
        // A null list or null device turns into the literal text null in the route, because the
        // safe call result goes straight into the template.
        navController.navigate("DEVICE_ROUTE?DEVICE_LIST_ARG=$encodedDeviceList&DEVICE_ARG=$encodedSelectedDeviceItem")
    }
}
