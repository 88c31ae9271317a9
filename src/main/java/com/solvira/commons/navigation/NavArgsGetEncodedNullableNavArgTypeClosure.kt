package com.solvira.commons.navigation

import com.google.gson.reflect.TypeToken

/**
 * Gson type token used when decoding an encoded navigation argument that may be null.
 */
class NavArgsGetEncodedNullableNavArgTypeClosure : TypeToken<Any>()
