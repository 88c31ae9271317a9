/*
 * Subclasses Gson's TypeToken so the JSONObject type argument stays readable at runtime.
 */
package com.solvira.remote_portal.navigation

import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class CyvoNiaNavHostCyvoNiaNavHostInvokeInlinedGetEncodedNullableNavArgClosure1x3x1 : TypeToken<JSONObject>()
