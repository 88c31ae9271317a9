/*
 * Builds the content transform for each navigation change. Entries found in selectedItemsFlow get
 * the supplied enter, exit and size transitions, plus a z-index read from selectionCache. Any
 * other entry gets no animation at all. The cached value is keyed by entry id and carries over
 * from the initial entry to the target entry. It steps down by one on a pop or while isPinned
 * holds, and up by one otherwise.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.selection

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator

/**
 * Maps a single list item transition into a [ContentTransform] and keeps the per-entry values
 * in the selection cache up to date.
 */
internal class ItemStateMapper(
    private val selectionCache: MutableMap<Any, Any?>,
    private val config: ComposeNavigator,
    private val selectedCheck: (AnimatedContentTransitionScope<*>) -> EnterTransition,
    private val alphaProvider: (AnimatedContentTransitionScope<*>) -> ExitTransition,
    private val sizeProvider: (AnimatedContentTransitionScope<*>) -> SizeTransform,
    private val selectedItemsFlow: State<*>,
    private val isPinned: MutableState<*>,
) : (AnimatedContentTransitionScope<*>) -> ContentTransform {

    @Suppress("BooleanLiteralArgument")
    override fun invoke(transition: AnimatedContentTransitionScope<*>): ContentTransform {
        // Only an initial entry that is still in the list is animated; every other case falls
        // through to the no-op transform below.
        if (transition.initialState in (selectedItemsFlow.value as List<*>)) {
            val navEntry = transition.initialState as NavBackStackEntry
            // An entry with no cached value starts at 0, and that 0 is stored under its id before
            // use.
            var alphaValue = (selectionCache[navEntry.id] as Float?) ?: run {
                val previousNavEntry = transition.initialState as NavBackStackEntry
                selectionCache[previousNavEntry.id] = 0f
                0f
            }
            // When both sides carry the same id, the value stays unchanged. For example, a cached
            // 2 becomes 1 on a pop and 3 on a push.
            if ((transition.targetState as NavBackStackEntry).id != (transition.initialState as NavBackStackEntry).id) {
                alphaValue += if ((config.isPop.value as Boolean) || (isPinned.value as Boolean)) (-1f) else 1f
            }
            val nextNavEntry = transition.targetState as NavBackStackEntry
            // Storing the value under the target id lets the next transition from that entry
            // continue the same count.
            selectionCache[nextNavEntry.id] = alphaValue
            return ContentTransform(
                selectedCheck(transition),
                alphaProvider(transition),
                alphaValue,
                sizeProvider(transition),
            )
        } else {
            // SizeTransform(true) keeps clipping on while enter and exit are both disabled.
            return ContentTransform(
                EnterTransition.None,
                ExitTransition.None,
                0.0f,
                SizeTransform(true),
            )
        }
    }
}
