/*
 * Packages a NotesSection call as a (Composer, Int) -> Unit so the same notes, selected note,
 * content lambda and flags can be replayed later. The values are fixed at construction, and each
 * invoke passes them unchanged.
 */
package app.ticket.notes

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ticket.model.TicketNote
import section.NotesSection

// Restarts the notes section with the captured arguments on recomposition
internal class NoteScreenContent(
    private val notes: List<TicketNote>,
    private val note: TicketNote,
    private val content: (Composer, Int) -> Unit,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        when (kind) {
            0 -> {
                // The flags handed to NotesSection are the ones captured at construction with
                // their lowest bit set, passed through updateChangedFlags.
                NotesSection(
                    notes,
                    note,
                    content,
                    composer,
                    updateChangedFlags(changed or 1),
                )
            }

            else -> {
                NotesSection(
                    notes,
                    note,
                    content,
                    composer,
                    updateChangedFlags(changed or 1),
                )
            }
        }
    }
}
