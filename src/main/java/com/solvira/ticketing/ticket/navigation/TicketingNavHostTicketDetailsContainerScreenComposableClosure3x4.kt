package com.solvira.ticketing.ticket.navigation

import androidx.navigation.NavController
import app.executor2.encodeNavArg
import app.ticket.model.TicketNote
import support.attachment.model.AttachmentData

internal class TicketingNavHostTicketDetailsContainerScreenComposableClosure3x4(private val navController: NavController) :
        Function2<TicketNote, AttachmentData, Unit> {
    override fun invoke(ticket: TicketNote, attachment: AttachmentData) {
        val encodedAttachment = attachment.encodeNavArg()
        val contact = ticket.appUserContact
        navController.navigate("ATTACHMENT_DETAIL_ROUTE?" +
                "ATTACHMENT_ARG=${encodedAttachment}&" +
                "INITIALS_ARG=${contact.nameInitials}&" +
                "FULL_NAME_ARG=${contact.fullName}&" +
                "FORMATTED_DATE_TIME_ARG=${ticket.formattedDateTime}")
    }
}
