/*
 * Captures MfaConfiguration as a Gson TypeToken so its generic type is readable at runtime.
 */
package com.solvira.settings.navigation

import com.google.gson.reflect.TypeToken
import app.mfa.MfaConfiguration

class SettingsNavHostMfaUpdatePasswordComposablesInvokeInlinedGetEncodedNavArgClosure6x1 : TypeToken<MfaConfiguration>()
