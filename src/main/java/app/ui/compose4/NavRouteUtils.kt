package app.ui.compose4

import android.content.Context
import androidx.navigation.NavController
import java.io.File
import kotlinx.coroutines.flow.StateFlow

/** Results handed back between destinations through the saved state of the back stack. */
object NavRouteUtils {

    /** Hands [xtValue] to the destination below the current one, under [xtKey]. */
    fun setBooleanArg(navController: NavController, xtKey: String, xtValue: Boolean) {
        navController.previousBackStackEntry?.savedStateHandle?.set(xtKey, xtValue.toString())
    }

    /** The result a destination above handed back under [key], or null without a current entry. */
    fun getResultFlow(navController: NavController, key: String): StateFlow<String?>? =
        navController.currentBackStackEntry?.savedStateHandle?.getStateFlow<String?>(key, null)

    fun resultFlow(navController: NavController, key: String): StateFlow<String?>? = getResultFlow(navController, key)

    fun firstNonNullOrEmpty(first: String?, second: String?): String = first ?: second ?: ""

    /** A fresh file in the cache for exported logs, or null when it can't be created. */
    fun createLogFile(context: Context): File? = runCatching {
        val dir = File(context.cacheDir, "logs")
        dir.mkdirs()
        File(dir, "logs.txt").apply { delete(); createNewFile() }
    }.getOrNull()
}
