/*
 * Reads or toggles one MutableState, depending on kind. Kinds 0 and 1 wrap a stored scope block in
 * list or grid interval content. Kind 2 calls a stored factory to get an item provider, and kinds
 * 3 to 5 return the value cast as needed. Kind 6 flips a Boolean, and every other kind filters a
 * back-stack list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose2

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.compose.foundation.ExperimentalFoundationApi
import kotlin.jvm.internal.Lambda

@OptIn(ExperimentalFoundationApi::class)
class StateSelectorLambda(@JvmField val state: MutableState<Any?>, @JvmField val kind: Int) :
    Lambda<Any?>(0), Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> return LazyListIntervalContent(state.value as LazyListScope.() -> Unit)
            1 -> return LazyGridIntervalContent(state.value as LazyGridScope.() -> Unit)
            2 -> return (state.value as Function0<*>).invoke() as LazyLayoutItemProvider
            3 -> {
                val current: State<Any?>? = state
                return if (current != null) current.value as List<*>? else null
            }
            4 -> return state.value as Boolean
            5 -> return state.value
            6 -> {
                // true becomes false and false becomes true. The caller gets Unit, not the new
                // value, and a non-Boolean value throws ClassCastException.
                state.value = !(state.value as Boolean)
                return Unit
            }
        }
        // Keeps only the entries whose destination uses the "composable" navigator
        val list = state.value as List<*>
        // The kept entries stay in input order, and an empty list gives an empty result. An
        // element that is not a NavBackStackEntry throws ClassCastException.
        val destination = ArrayList<Any?>()
        for (element in list) {
            if ((element as NavBackStackEntry).destination.navigatorName == "composable") {
                destination.add(element)
            }
        }
        return destination
    }
}
