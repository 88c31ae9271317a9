/*
 * Returns a manifest RestrictionEntry's selectedString, which serves as the default when the
 * bundle lacks the key.
 */
package app.mdm.session

import android.content.RestrictionEntry

class SelectedStringMapper : Function1<RestrictionEntry, String?> {
    override fun invoke(restrictionEntry: RestrictionEntry): String? {
        return restrictionEntry.selectedString
    }
}
