/*
 * Opens one of three fixed legal web pages through the Compose UriHandler: variant 0 opens the
 * terms, 1 the privacy policy and any other value the license agreement.
 */
package app.feedback

import androidx.compose.ui.platform.UriHandler

internal class OpenLegalLinkLambda(private val uriHandler: UriHandler, private val variant: Int) :
    Function0<Unit> {
    override fun invoke(): Unit {

        when (variant) {

            0 -> uriHandler.openUri("https://www.vendor.example/terms-of-use/")
            1 -> uriHandler.openUri("https://www.vendor.example/privacy-policy/")
            else -> uriHandler.openUri("https://www.vendor.example/license-agreement/")
        }

    }
}
