/*
 * Captures the String type so Gson can deserialize values as String.
 */
package com.solvira.ticketing.ticket.presentation.detailscontainer

import com.google.gson.reflect.TypeToken

class TicketDetailsContainerViewModelScreenSubtitleItemTypeClosure2x1 : TypeToken<String>()
