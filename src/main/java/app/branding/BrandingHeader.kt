package app.branding

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme
import coil.compose.AsyncImage
import com.solvira.MainActivity

/**
 * The login screen's header from the managed branding: the login logo (its light variant in the light scheme) and
 * the brand name; nothing while no branding is stored.
 */
@Composable
fun BrandingHeader() {
    val activity = LocalContext.current.findActivity() ?: return
    val branding = activity.sessionHandler.brandingCache.collectAsState(null).value ?: return
    val logo = if (isSystemInDarkTheme()) branding.loginLogo else branding.loginLogoLight ?: branding.loginLogo
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        if (logo != null) {
            AsyncImage(model = logo, contentDescription = branding.brandName, modifier = Modifier.height(64.dp))
        }
        if (branding.brandName.isNotEmpty()) {
            Text(branding.brandName, color = AppTheme.colors.textPrimary, style = AppTheme.typography.titleLarge)
        }
    }
}

private tailrec fun Context.findActivity(): MainActivity? = when (this) {
    is MainActivity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
