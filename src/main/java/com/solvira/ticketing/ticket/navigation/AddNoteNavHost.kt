/*
 * Adds the add-note destination to a navigation graph. The ticket id is read from the route's
 * integer argument and passed to NoteEditorScreen, whose first lambda calls navigateUp.
 */
package com.solvira.ticketing.ticket.navigation

import androidx.compose.foundation.layout.PaddingValues

import android.os.BaseBundle

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import app.notes.NoteEditorScreen

import app.ui.compose4.ComposeHelpers

fun NavGraphBuilder.addNoteScreenNavigation(
    navController: NavHostController,
    paddingValues: PaddingValues
) {
    // The placeholder must equal the navArgument name, because the argument is looked up by that
    // key.
    val path = "${TicketRoute.AddNote.route}/{TICKET_ID_ARG}"
    composable(
        path,
        listOf(
            navArgument("TICKET_ID_ARG") {
                // IntType parses the path segment so that getInt below reads an Int.
                type = NavType.IntType
            }
        )
    ) { entry ->

        val arguments: BaseBundle? = entry.arguments
        // a missing argument falls back to 0
        val ticketId = ComposeHelpers.intOrZero(arguments?.getInt("TICKET_ID_ARG"))

        NoteEditorScreen(
            { navController.navigateUp() },
            ticketId,
            null,
            paddingValues
        )
    }
}
