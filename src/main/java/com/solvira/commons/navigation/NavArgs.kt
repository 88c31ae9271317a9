package com.solvira.commons.navigation

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.StateFlow

/**
 * Navigation arguments travel as JSON, URL-encoded so that they fit in a route; results handed
 * back to the previous destination travel as JSON in its saved state.
 */
fun Any?.encodeNavArg(): String = Uri.encode(Gson().toJson(this))

inline fun <reified T> String?.getEncodedNavArg(): T = Gson().fromJson(this, object : TypeToken<T>() {}.type)

inline fun <reified T> NavBackStackEntry.getEncodedNavArg(key: String): T = arguments?.getString(key).getEncodedNavArg()

inline fun <reified T> NavBackStackEntry.getEncodedNullableNavArg(key: String): T? =
    arguments?.getString(key)?.getEncodedNavArg<T>()

/** Hands [value] back to the destination below the current one, under [key]. */
fun NavController.setBackResult(key: String, value: Any?) {
    previousBackStackEntry?.savedStateHandle?.set(key, value?.let { Gson().toJson(it) })
}

fun NavController.backStackValue(key: String, value: Any?) = setBackResult(key, value)

/** The result handed back to the current destination under [key], as JSON. */
fun NavController.getBackStackValue(key: String): StateFlow<String?>? =
    currentBackStackEntry?.savedStateHandle?.getStateFlow<String?>(key, null)

@Composable
fun StateFlow<String?>?.stringArg(): String? = this?.collectAsState()?.value?.getEncodedNavArg<String>()
