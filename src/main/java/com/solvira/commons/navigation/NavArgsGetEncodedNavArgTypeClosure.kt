package com.solvira.commons.navigation

import com.google.gson.reflect.TypeToken

/**
 * Gson type token used when decoding an encoded navigation argument.
 */
class NavArgsGetEncodedNavArgTypeClosure : TypeToken<Any>()
