package deeplink

import app.navigation.NavigationUseCase
import handlers.RemoteSessionDeeplink

/**
 * Dispatches the links the app is opened with: the first of its handlers that takes a link passes
 * the route on to the navigation use case.
 */
class DeeplinkHandler(
    val handlers: List<RemoteSessionDeeplink>,
    val navigationUseCase: NavigationUseCase,
)
