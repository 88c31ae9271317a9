/*
 * Sets the window's status bar color and icon appearance through an insets controller built once
 * from the window and view; with a null window, every call does nothing.
 */
package app.statusbar

import androidx.core.view.WindowInsetsControllerCompat
import android.view.View
import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

class StatusBarController(view: View, private val window: Window?) {

  private val insetsController = window?.let {
    WindowInsetsControllerCompat(window, view)
  }

  fun setStatusBarColor(color: Color, shouldChangeBaseColor: Boolean) {
    val transformer = colorTransformer
    insetsController?.isAppearanceLightStatusBars = shouldChangeBaseColor

    // The color is transformed when the requested appearance is not applied by the controller.
    window?.setStatusBarColor(if (shouldChangeBaseColor && (insetsController == null || !insetsController.isAppearanceLightStatusBars)) {
      // Reached when light icons were requested but are not in effect, so the scrim darkens the
      // color.
      transformer(color)
    } else {
      color
    }.toArgb())
  }
}
