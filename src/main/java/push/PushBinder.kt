package push

import com.solvira.notification.NFirebaseMessagingService

/**
 * The service component's members injector of the push service: sets its device preferences from the graph.
 */
interface PushBinder {
    fun injectNFirebaseMessagingService(service: NFirebaseMessagingService)
}
