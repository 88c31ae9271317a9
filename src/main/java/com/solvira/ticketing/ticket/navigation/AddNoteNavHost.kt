package com.solvira.ticketing.ticket.navigation

import D.g0_2

import android.os.BaseBundle

import l2.B_2
import l2.N_2
import l2.z_2

import app.notes.NoteEditorScreen

import pc.a_2

import app.executor2.b_2

import app.ui.compose4.ComposeHelpers

fun z_2.addNoteScreenNavigation(
    navController: B_2,
    paddingValues: g0_2
) {
    val path = "${TicketRoute.AddNote.route}/{TICKET_ID_ARG}"
    Ib.a_2.C(
        this,
        path,
        a_2.f(
            b_2.R("TICKET_ID_ARG") {
                this.a.c = N_2.b
            }
        )
    ) { entry ->

        val arguments: BaseBundle? = entry.c()
        // a missing argument falls back to 0
        val ticketId = ComposeHelpers.intOrZero(arguments?.getInt("TICKET_ID_ARG"))

        NoteEditorScreen(
            { navController.r() },
            ticketId,
            null,
            paddingValues
        )
    }
}
