package backstack

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavController
import com.solvira.commons.navigation.getBackStackValue
import com.solvira.commons.navigation.getEncodedNavArg

/** The result a screen above handed back under [key] (see setBackResult), or null while there is none. */
@Composable
inline fun <reified T> NavController.getBackResult(key: String): T? =
    getBackStackValue(key)?.collectAsState()?.value?.getEncodedNavArg<T>()
