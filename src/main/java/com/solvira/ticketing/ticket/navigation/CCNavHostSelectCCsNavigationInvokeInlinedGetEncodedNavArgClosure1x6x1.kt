/*
 * Gson type token capturing the generic CCNavArgList type for deserialization.
 */
package com.solvira.ticketing.ticket.navigation

import com.google.gson.reflect.TypeToken

class CCNavHostSelectCCsNavigationInvokeInlinedGetEncodedNavArgClosure1x6x1 : TypeToken<CCNavArgList>()
