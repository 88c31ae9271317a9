package app.navigation

import app.assist.AssistLinkNavigator
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.MutableStateFlow

/** Deep links waiting to be opened: [links] in the app's own graph, [sharedLinks] in the shared walkthrough. */
class NavigationUseCase {
    val links = MutableStateFlow<String?>(null)
    val sharedLinks = MutableStateFlow<String?>(null)

    /** Set once when the device type changes between SMALL and another while signed in; the settings screen takes it. */
    val deviceTypeChanged = AtomicReference<Boolean?>(null)

    fun updateDeeplink(route: String, params: List<String>?, isQuery: Boolean, shared: Boolean) =
        AssistLinkNavigator(this).invoke(route, params, isQuery, shared)
}
