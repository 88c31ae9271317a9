/*
 * Carries technician and email CC entries as two separate nullable lists for navigation.
 */
package com.solvira.ticketing.ticket.navigation

import com.solvira.ticketing.ticket.presentation.form.cc.model.CCItem

data class CCNavArgList(
    val technicianList: List<CCItem.TechnicianCCItem>?,
    val emailList: List<CCItem.EmailCCItem>?
)
