/*
 * Forwards the stored items, selection and callbacks to a form section:
 * DeviceNameScreen.FormSection for kind 0 and MultiSelectScreen.FormSection for any other kind.
 */
package lambdas

import F2.DeviceNameScreen
import H4.MultiSelectScreen
import W.Composer
import W.updateChangedFlags

class FormSectionContent(
    private val items: List<*>,
    private val selectedItems: List<*>?,
    private val onToggle: (Any?) -> Unit,
    private val onLoadMore: (Any?) -> Unit,
    private val onCancel: (Any?, Any?, Composer, Int) -> Unit,
    private val flags: Int,
    private val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Uses the stored flags with bit 1 set and ignores the invoke argument; for example,
        // stored 0 becomes 1 before updateChangedFlags.
        val updatedFlags = updateChangedFlags(this.flags or 1)
        when (kind) {
            0 -> DeviceNameScreen.FormSection(
                items,
                selectedItems,
                onToggle,
                onLoadMore,
                onCancel,
                composer,
                updatedFlags
            )
            else -> MultiSelectScreen.FormSection(
                items,
                selectedItems,
                onToggle,
                onLoadMore,
                onCancel,
                composer,
                updatedFlags
            )
        }
    }
}
