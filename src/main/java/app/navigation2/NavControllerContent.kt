package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.R
import app.compose.lambda.composeContent
import app.navigation3.NavigationAction
import app.ui.theme.AppTheme

/**
 * Route content of the navigation graph in compiled form (scope, entry, composer, flags). Kind 18 is the splash:
 * the logo on the app's background, then the login graph in its place (the login screen restores a kept session).
 */
internal class NavControllerContent(
    private val navController: NavHostController,
    private val kind: Int,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        composer.composeContent(0) {
            val toLogin = remember(navController) { NavigationAction(navController, 14) }
            Box(Modifier.fillMaxSize().background(AppTheme.colors.background), contentAlignment = Alignment.Center) {
                Image(painterResource(R.drawable.logo), stringResource(R.string.desc_logo), Modifier.width(160.dp))
            }
            LaunchedEffect(kind) { toLogin.invoke() }
        }
    }
}
