/*
 * Captures String as a Gson TypeToken so the type is readable at runtime.
 */
package com.solvira.settings.navigation

import com.google.gson.reflect.TypeToken

class SettingsNavHostMfaUpdatePasswordComposablesInvokeInlinedGetEncodedNavArgClosure6x3 : TypeToken<String>()
