package com.solvira.ticketing.note.data.model

import s5.b_2

data class AddNoteRequestDto(
    val ticket: TicketNoteDto?,
    @field:b_2("comment") val note: NoteRequestDto?
)
