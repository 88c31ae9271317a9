package com.solvira.ticketing.ticket.navigation.shared

import androidx.lifecycle.ViewModel
import support.ticket.model.TicketItem

class TicketListSharedViewModel : ViewModel() {

    /**
     * Current Ticket List
     **/
    var list: List<TicketItem> = emptyList()
        private set

    /**
     * Save Current Ticket List Into Local Variable
     * @param list The Current Ticket List
     **/
    fun updateList(list: List<TicketItem>) {
        this.list = list
    }
}
