/*
 * Renders one row of a lazy list. It first runs change tracking on the scope and index, then looks
 * up the item and checks it against the selected items. The row is drawn with DeviceNameScreen for
 * kind 0 and MultiSelectScreen otherwise, with an ItemToggleHandler for selection.
 */
package lambdas

import E.LazyItemScope
import F2.DeviceNameScreen
import H4.MultiSelectScreen
import W.Composer
import W.ComposerImpl

class FormItemContent(
    private val items: List<*>,
    private val onItemClick: (Any?) -> Unit,
    private val selectedItems: List<*>?,
    private val onAction: (Any?, Any?, Composer, Int) -> Unit,
    private val onToggle: (List<Any?>) -> Unit,
    private val kind: Int
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, flags: Int) {
        // When the caller gave no scope bits (mask 6), adds 4 if the composer reports the scope
        // changed and 2 if not; the index gets 32 or 16 the same way.
        val updatedFlags = if ((flags and 6) == 0) {
            (if ((composer as ComposerImpl).changed(scope)) 4 else 2) or flags
        } else flags

        val finalFlags = if ((updatedFlags and 0x30) == 0) {
            (if ((composer as ComposerImpl).changed(index)) 32 else 16) or updatedFlags
        } else updatedFlags

        // Skips only when the incoming flags carry 0x80 with bit 1 clear and both scope and index
        // unchanged (0x80|2|16 = 146) while the composer is skipping; incoming flags of 0 give 18
        // or 20 and always render.
        if ((finalFlags and 0x93) == 146 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val item = items[index]
            // Matching is by equality, so a null item never counts as selected.
            val matched = selectedItems?.firstOrNull { it == item }
            val isSelected = matched != null
            val onSelect = ItemToggleHandler(if (kind == 0) 0 else 1, onToggle, selectedItems)
            when (kind) {
                0 -> DeviceNameScreen.FormItemRow(item, onItemClick, isSelected, onSelect, onAction, composer, 0)
                else -> MultiSelectScreen.FormItemRow(item, onItemClick, isSelected, onSelect, onAction, composer, 0)
            }
        }
    }
}
