/*
 * Supplies a remembered status bar controller, using a dialog's window when the view sits in one,
 * else the activity window found by unwrapping contexts.
 */
package app.statusbar

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider

@Composable
fun rememberStatusBarController() : StatusBarController {
  val view = LocalView.current
  val window = ((LocalView.current.parent as? DialogWindowProvider)?.window
    ?: LocalView.current.context.findWindow())

  return remember(view, window) { StatusBarController(view, window) }
}

/**
 * Walks the ContextWrapper chain down to an Activity; any other context yields null.
 */
private tailrec fun Context.findWindow(): Window? =
  when (this) {
    is Activity -> window
    is ContextWrapper -> baseContext.findWindow()
    else -> null
  }
