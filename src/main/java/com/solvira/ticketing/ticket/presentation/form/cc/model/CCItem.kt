package com.solvira.ticketing.ticket.presentation.form.cc.model

import java.util.Objects
import support.ticket.model.Technician

sealed class CCItem(
    val isSingleLineItem: Boolean,
    val title: String,
    val description: String?,
) {
    /**
     * [EmailCCItem] is a class used to create each item in Email List
     * @param email The Email of the Entity
     */
    class EmailCCItem(val email: String) : CCItem(true, email, null)

    /**
     * [TechnicianCCItem] is a class used to create each item in Technician List
     * @param technician The Technician of the Ticket
     */
    class TechnicianCCItem(val technician: Technician) :
        CCItem(false, technician.fullName, technician.emailAddress)

    override fun hashCode() = Objects.hash(isSingleLineItem, title, description)

    override fun equals(other: Any?) =
        if (other is CCItem)
            isSingleLineItem == other.isSingleLineItem && title == other.title && description == other.description
        else false
}
