package app.navigation.helpers

import android.net.Uri
import androidx.navigation.NavController

/**
 * Opens an `in-app://assist/` link: through the graph's deep link when one matches it, otherwise as the route the
 * link names after the scheme.
 */
fun navigateToRoute(navController: NavController, link: String) {
    val uri = Uri.parse(link)
    if (navController.graph.hasDeepLink(uri)) {
        navController.navigate(uri)
    } else {
        navController.navigate(link.removePrefix("in-app://assist/"))
    }
}
