/*
 * Acts as one of two callbacks, chosen by constructor. One registers a row per MFA type on a
 * LazyListScope; the other stores a value as the selection and passes it on. variant picks the
 * branch, and items holds either the list or the callback, so each branch's cast relies on which
 * constructor ran.
 */
package app.ui.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.mfa.MfaTypeInfo

internal class ListBuilderLambda private constructor(
    private val variant: Int,
    private val selectedState: MutableState<Any?>,
    private val items: Any
) : Function1<Any?, Unit> {

    constructor(selectedState: MutableState<Any?>, onConfirmed: (Any?) -> Unit) :
        this(1, selectedState, onConfirmed)

    constructor(items: List<MfaTypeInfo>, selectedState: MutableState<Any?>) :
        this(0, selectedState, items)

    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                val listScope = value as LazyListScope
                @Suppress("UNCHECKED_CAST")
                val mfaItems = items as List<MfaTypeInfo>
                val size = mfaItems.size
                // Entries of this list have no separate content types
                val contentType = { index: Int -> mfaItems[index].let { null } }
                val itemContent = composableLambdaInstance(
                    -632812321,
                    true,
                    ItemContentLambda(mfaItems, selectedState, 0)
                )
                // A null key makes rows keyed by position, so state follows the index rather than
                // the item when the list changes.
                @Suppress("UNCHECKED_CAST")
                listScope.items(
                    size,
                    null,
                    contentType,
                    itemContent as @Composable LazyItemScope.(Int) -> Unit
                )
            }
            else -> {
                selectedState.value = value
                @Suppress("UNCHECKED_CAST")
                val onConfirmed = items as (Any?) -> Unit
                // The callback receives the value just written, read back from the state.
                onConfirmed.invoke(selectedState.value)
            }
        }
    }
}
