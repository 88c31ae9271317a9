package com.solvira.ticketing.ticket.navigation

import com.google.gson.reflect.TypeToken

// Type token used when decoding the description nav argument.
class TicketingNavHostTicketDetailsDescriptionScreenComposableInvokeInlinedGetEncodedNavArgClosure3x1 : TypeToken<String>()
