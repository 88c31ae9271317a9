/*
 * Pairs a ticket with a note, and Gson writes and reads the note under the JSON key "comment".
 */
package com.solvira.ticketing.note.data.model

import com.google.gson.annotations.SerializedName

data class AddNoteRequestDto(
    val ticket: TicketNoteDto?,
    @field:SerializedName("comment") val note: NoteRequestDto?
)
