package app.assist

import q8.AssistLinkBuilder
import app.navigation.NavigationUseCase

/**
 * Builds an `in-app://assist/` link from a route and optional parameters and hands it to the navigation use case.
 */
class AssistLinkNavigator(
    private val store: NavigationUseCase,
) : Function4<String, List<String>?, Boolean, Boolean, Unit> {
    override fun invoke(
        route: String,
        params: List<String>?,
        addToHistory: Boolean,
        useSharedWalkthrough: Boolean,
    ) {
        val slashToken =
            if (addToHistory) {
                "&"
            } else {
                "/"
            }
        val paramsString = params?.joinToString(slashToken)
        val link = AssistLinkBuilder.build("in-app://assist/$route", paramsString, addToHistory)
        if (useSharedWalkthrough) {
            store.sharedLinks.value = link
        } else {
            store.links.value = link
        }
    }
}
