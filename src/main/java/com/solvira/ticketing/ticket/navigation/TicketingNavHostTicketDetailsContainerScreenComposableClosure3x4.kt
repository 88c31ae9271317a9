/*
 * Opens the attachment detail screen for one note's attachment. The attachment goes through
 * encodeNavArg. The author's initials, full name and the note's formatted date-time each go
 * through Uri.encode and are added as separate query arguments.
 */
package com.solvira.ticketing.ticket.navigation

import android.net.Uri
import androidx.navigation.NavController
import com.solvira.commons.navigation.encodeNavArg
import app.ticket.model.TicketNote
import attachment.Attachment

internal class TicketingNavHostTicketDetailsContainerScreenComposableClosure3x4(private val navController: NavController) :
        Function2<TicketNote, Attachment, Unit> {
    override fun invoke(ticket: TicketNote, attachment: Attachment) {
        val encodedAttachment = attachment.encodeNavArg()
        val contact = ticket.appUserContact
        // Uri.encode percent-escapes reserved characters, so user text cannot break the query. For
        // example, a name like A&B becomes A%26B, and a space becomes %20.
        navController.navigate("ATTACHMENT_DETAIL_ROUTE?" +
                "ATTACHMENT_ARG=${encodedAttachment}&" +
                "INITIALS_ARG=${Uri.encode(contact.nameInitials)}&" +
                "FULL_NAME_ARG=${Uri.encode(contact.fullName)}&" +
                "FORMATTED_DATE_TIME_ARG=${Uri.encode(ticket.formattedDateTime)}")
    }
}
