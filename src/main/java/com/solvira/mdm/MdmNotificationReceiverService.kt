package com.solvira.mdm

import app.listeners.CommandListener
import app.notify.MdmNotifier
import com.google.android.managementapi.notification.NotificationReceiverService

class MdmNotificationReceiverService : NotificationReceiverService() {
    override fun getCommandListener(): CommandListener = MdmNotifier()
}
