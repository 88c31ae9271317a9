package app.navigation

import app.assist.AssistLinkNavigator
import kotlinx.coroutines.flow.MutableStateFlow

/** Deep links waiting to be opened: [links] in the app's own graph, [sharedLinks] in the shared walkthrough. */
class NavigationUseCase {
    val links = MutableStateFlow<String?>(null)
    val sharedLinks = MutableStateFlow<String?>(null)

    fun updateDeeplink(route: String, params: List<String>?, isQuery: Boolean, shared: Boolean) =
        AssistLinkNavigator(this).invoke(route, params, isQuery, shared)
}
