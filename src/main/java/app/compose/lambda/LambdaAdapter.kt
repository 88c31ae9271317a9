/*
 * Runs many unrelated callbacks through one two-argument function object, with caseIndex choosing
 * the body and captured holding that body's single input. The branches cover zero-size alignment
 * offsets, composition wrappers that may skip their group, forwarding of an attachment toggle,
 * lifecycle filters that fire a callback on one event, and the activity's root content. The root
 * branch measures the current window, converts it to dp, classifies width and height against
 * supported classes, and passes the result with branding and the activity's handlers to
 * AppRoot.Content. Nothing is shared between calls beyond the two constructor values, which invoke
 * casts on every call.
 */
package app.compose.lambda

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.view.Display
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import attachment.Attachment
import branding.BrandColors
import app.branding.CustomBranding as Branding
import branding.DefaultBranding
import com.solvira.MainActivity
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import kotlin.jvm.internal.Lambda
import root.AppRoot

/**
 * One Function2 serves many unrelated lambdas, and caseIndex picks the body. The type of captured
 * must match the chosen case or a ClassCastException is thrown. Any index without a case of its
 * own (28, the activity's root content) runs the window-size branch.
 */
class LambdaAdapter(
    val captured: Any?,
    val caseIndex: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Both arguments are untyped, so each branch casts them to what it expects and fails with
     * ClassCastException on any other type; every branch returns Unit except the three alignment
     * cases, which return an IntOffset.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (caseIndex) {
            1 -> {
                val size = first as IntSize
                // This case reads the height, and case 3 reads the width.
                val it = (captured as Alignment.Vertical).align(0, size.height)
                // For example, Alignment.CenterVertically over a height of 100 gives 50, so the
                // result is IntOffset(0, 50).
                return IntOffset(0, it)
            }
            2 -> {
                val size = first as IntSize
                val layoutDirection = second as LayoutDirection
                // A zero-size box is aligned inside the full size, which yields the anchor point
                // itself; Alignment.BottomEnd in a 200 by 100 size with Ltr gives IntOffset(200,
                // 100).
                return (captured as Alignment).align(IntSize.Zero, size, layoutDirection)
            }
            3 -> {
                val size = first as IntSize
                val layoutDirection = second as LayoutDirection
                // The width; see case 1 for the height.
                val it = (captured as Alignment.Horizontal).align(0, size.width, layoutDirection)
                // The layout direction matters here, because Start aligns to the right edge in
                // Rtl, so a width of 300 gives IntOffset(300, 0).
                return IntOffset(it, 0)
            }
            7 -> {
                val composer = first as Composer
                val p2 = (second as Number).toInt()
                // The group is skipped only when the masked flags equal 2 and the composer reports
                // it may skip; otherwise the captured view's Content is composed again.
                if ((p2 and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else composer.composeContent(0) {
                    (captured as AbstractComposeView).Content()
                }
                return Unit
            }
            11 -> {
                val attachment = first as Attachment
                val checked = second as Boolean
                (captured as (Attachment, Boolean) -> Unit).invoke(attachment, checked)
                return Unit
            }
            12 -> {
                val composer = first as Composer
                val p2 = (second as Number).toInt()
                // Unlike case 7, this test masks with 11, so more flag bits must match before
                // skipping.
                if ((p2 and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else composer.composeContent(0) {
                    // Here captured must be an Int that painterResource accepts; the tint comes
                    // from the current brand colors.
                    val p1 = painterResource(captured as Int)
                    val i = BrandColors.current(currentComposer).iconTint
                    Icon(p1, stringResource(2131820593), tint = i)
                }
                return Unit
            }
            16 -> {
                // The first argument is not read; only the event decides whether the callback
                // runs.
                val event = second as Lifecycle.Event
                if (event == Lifecycle.Event.ON_CREATE) {
                    (captured as () -> Unit).invoke()
                }
                return Unit
            }
            17 -> {
                val event = second as Lifecycle.Event
                // Same filter as case 16, but for ON_RESUME, so the callback runs on every resume.
                if (event == Lifecycle.Event.ON_RESUME) {
                    (captured as () -> Unit).invoke()
                }
                return Unit
            }
            else -> {
                // The root content path, reached by any caseIndex not matched above; captured must
                // be the MainActivity.
                val r = first as Composer
                val p2 = (second as Number).toInt()
                if ((p2 and 11) == 2 && r.skipping) {
                    r.skipToGroupEnd()
                } else r.composeContent(0) {
                    // Reading the configuration local, even without using it, makes this content
                    // recompose on configuration changes, so the window bounds below are measured
                    // again.
                    LocalConfiguration.current
                    val density = LocalDensity.current
                    val activity = captured as MainActivity
                    // Current window bounds, using the best source each API level offers.
                    val sdkInt = Build.VERSION.SDK_INT
                    val bounds: Rect
                    if (sdkInt >= 30) {
                        bounds = activity.windowManager.currentWindowMetrics.bounds
                    } else if (sdkInt >= 29) {
                        val configuration = activity.resources.configuration
                        // This reflection reaches a hidden Configuration field. Any of the four
                        // lookup or call failures logs a warning and falls back to displayBounds.
                        bounds = try {
                            val declaredField: Field = Configuration::class.java.getDeclaredField("windowConfiguration")
                            declaredField.isAccessible = true
                            val windowConfiguration = declaredField.get(configuration)
                            val windowBounds = windowConfiguration.javaClass.getDeclaredMethod("getBounds").invoke(windowConfiguration)
                            Rect(windowBounds as Rect)
                        } catch (e: NoSuchFieldException) {
                            Log.w("t", e)
                            displayBounds(activity)
                        } catch (e: NoSuchMethodException) {
                            Log.w("t", e)
                            displayBounds(activity)
                        } catch (e: IllegalAccessException) {
                            Log.w("t", e)
                            displayBounds(activity)
                        } catch (e: InvocationTargetException) {
                            Log.w("t", e)
                            displayBounds(activity)
                        }
                    } else if (sdkInt >= 28) {
                        bounds = displayBounds(activity)
                    } else {
                        // Below API 28 the rect size can exclude the navigation bar, so the code
                        // below tries to restore it.
                        bounds = Rect()
                        val defaultDisplay: Display = activity.windowManager.defaultDisplay
                        defaultDisplay.getRectSize(bounds)
                        if (!activity.isInMultiWindowMode) {
                            // Adds the navigation bar back when it is all that separates the bounds from the real display size.
                            val point = Point()
                            defaultDisplay.getRealSize(point)
                            val resources: Resources = activity.resources
                            val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                            // A zero identifier means the dimension was not found, and then
                            // nothing is added, so neither edge can be extended unless the bounds
                            // already match.
                            val navigationBarHeight = if (identifier > 0) {
                                resources.getDimensionPixelSize(identifier)
                            } else {
                                0
                            }
                            val extendedBottom = bounds.bottom + navigationBarHeight
                            // For example, bottom 1794 plus a 126 px bar gives 1920; if the real
                            // height is 1920 the bottom becomes 1920.
                            if (extendedBottom == point.y) {
                                bounds.bottom = extendedBottom
                            } else {
                                // If the bar does not close the vertical gap, the same amount is
                                // tried on the right edge, as when the bar sits at the side.
                                val extendedRight = bounds.right + navigationBarHeight
                                if (extendedRight == point.x) {
                                    bounds.right = extendedRight
                                }
                            }
                        }
                    }
                    // The pixel rect becomes a Compose rect, and density turns it into dp; 1080 px
                    // wide at density 2.625 is about 411.4 dp.
                    val windowRect = Rect(bounds.left, bounds.top, bounds.right, bounds.bottom).toComposeRect()
                    val dpSize = with(density) { Size(windowRect.width, windowRect.height).toDpSize() }
                    val widthClasses = V.c_2.q
                    val heightClasses = V.a_2.q
                    val width = dpSize.width
                    if (width.compareTo(0.dp) < 0) {
                        throw IllegalArgumentException("Width must not be negative")
                    }
                    if (widthClasses.isEmpty()) {
                        throw IllegalArgumentException("Must support at least one size class")
                    }
                    // Picks the first supported width class whose breakpoint fits, else the last supported one.
                    val orderedWidths = V.c_2.r
                    val widthCount = orderedWidths.size
                    // smallerWidthClass remembers the last supported class whose breakpoint was
                    // too large, and it stays 0 if no supported entry is seen.
                    var index = 0
                    var smallerWidthClass = 0
                    var widthClass: Int
                    while (true) {
                        if (index >= widthCount) {
                            widthClass = smallerWidthClass
                            break
                        }
                        widthClass = (orderedWidths[index] as V.c_2).p
                        if (widthClasses.contains(V.c_2(widthClass))) {
                            // If the ordered entries had breakpoints of, say, 840, 600 and 0 dp,
                            // all supported, a width of 700 fails 840, passes 600, and that class
                            // is chosen.
                            if (width.compareTo(V.c_2.breakpoint(widthClass)) >= 0) {
                                break
                            }
                            // A supported class that does not fit becomes the fallback, so a width
                            // below every breakpoint ends on the last supported entry.
                            smallerWidthClass = widthClass
                        }
                        index++
                    }
                    val height = dpSize.height
                    if (height.compareTo(0.dp) < 0) {
                        throw IllegalArgumentException("Height must not be negative")
                    }
                    if (heightClasses.isEmpty()) {
                        throw IllegalArgumentException("Must support at least one size class")
                    }
                    val orderedHeights = V.a_2.r
                    val heightCount = orderedHeights.size
                    // The starting 2 is kept only when no ordered entry is in heightClasses;
                    // otherwise the loop mirrors the width search.
                    var heightClass = 2
                    for (heightIndex in 0 until heightCount) {
                        val candidate = (orderedHeights[heightIndex] as V.a_2).p
                        if (heightClasses.contains(V.a_2(candidate))) {
                            if (height.compareTo(V.a_2.breakpoint(candidate)) >= 0) {
                                heightClass = candidate
                                break
                            }
                            heightClass = candidate
                        }
                    }
                    // The chosen width and height classes are combined into the single value
                    // handed to the root.
                    val deviceSize = V.b_2(widthClass, heightClass)
                    val brandingUseCase = activity.sessionHandler
                    // Until the cache emits, or if its value is not a Branding,
                    // DefaultBranding.value is used instead.
                    val brandingData = brandingUseCase.brandingCache.collectAsState(null).value as Branding? ?: DefaultBranding.value
                    val sessionUseCase = activity.sessionUseCase
                    val navigationUseCase = activity.analyticsHandler
                    val snackbarManager = activity.trackingHandler
                    // The argument order must match AppRoot.Content's parameters, since the
                    // handlers are passed by position.
                    AppRoot.Content(
                        brandingData,
                        sessionUseCase,
                        navigationUseCase,
                        snackbarManager,
                        deviceSize,
                    )
                }
                return Unit
            }
        }
    }

    /** The display's size less the system decorations, as the window bounds of API 28. */
    private fun displayBounds(activity: MainActivity): Rect {
        // A new Rect is made on each call, so callers may change the returned bounds freely.
        val bounds = Rect()
        activity.windowManager.defaultDisplay.getRectSize(bounds)
        return bounds
    }
}
