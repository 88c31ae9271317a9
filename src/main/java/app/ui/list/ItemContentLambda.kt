/*
 * Renders one row of a lazy MFA-type list. It first works out whether the item scope or index
 * changed and skips the row when neither did. Otherwise it marks the row selected by comparing MFA
 * types and remembers one selection click handler per group.
 */
package app.ui.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.common.SelectOnClick
import app.mfa.MfaTypeInfo

internal class ItemContentLambda(
    private val items: List<MfaTypeInfo>,
    private val selected: MutableState<Any?>,
    private val variant: Int
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        item: LazyItemScope,
        index: Int,
        c: Composer,
        startRestartGroup: Int
    ) {
        var dirty = startRestartGroup
        // Bits 0x6 record whether the scope changed, with 4 for changed and 2 for unchanged; bits
        // 0x30 do the same for index with 32 and 16.
        if ((startRestartGroup and 6) == 0) {
            dirty = (if (c.changed(item)) 4 else 2) or startRestartGroup
        }
        if ((startRestartGroup and 0x30) == 0) {
            dirty = dirty or (if (c.changed(index)) 32 else 16)
        }
        // Nothing changed since the last composition
        if ((dirty and 0x93) == 146 && c.skipping) {
            c.skipToGroupEnd()
            return
        }
        val currentMfaType = items[index]
        val mfaType = currentMfaType.mfaType
        // With nothing selected, only a row whose mfaType is null counts as selected.
        val currentSelectedOption = selected.value as MfaTypeInfo?
        val isSelected = mfaType == currentSelectedOption?.mfaType
        c.startReplaceableGroup(if (variant == 0) 178105608 else -1782891491)
        var currentOnClick = c.rememberedValue()
        // The handler is created on the first composition and then reused from the slot on later
        // compositions.
        if (currentOnClick === Composer.Empty) {
            currentOnClick = SelectOnClick(selected, if (variant == 0) 17 else 18)
            c.updateRememberedValue(currentOnClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onClick = currentOnClick as (MfaTypeInfo) -> Unit
        c.endReplaceableGroup()
        MfaTypeRow(currentMfaType, isSelected, onClick, c, 384)
    }
}
