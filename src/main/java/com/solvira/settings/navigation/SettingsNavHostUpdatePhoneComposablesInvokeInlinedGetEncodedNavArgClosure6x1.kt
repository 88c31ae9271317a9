/*
 * Captures MfaConfiguration as a Gson TypeToken, keeping its type readable at runtime.
 */
package com.solvira.settings.navigation

import com.google.gson.reflect.TypeToken
import app.mfa.MfaConfiguration

class SettingsNavHostUpdatePhoneComposablesInvokeInlinedGetEncodedNavArgClosure6x1 : TypeToken<MfaConfiguration>()
