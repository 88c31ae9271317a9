package app.navigation3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import json.NavArgJsonParser
import json.NavArgOptions
import java.lang.reflect.Type

/** Navigation arguments decoded from JSON once per value, for the destinations' composables. */
object NavArgUtils {

    @Composable
    fun decodeNavArg(json: String?, type: Type): Any? =
        remember(json, type) { NavArgJsonParser().parse(json, type) }

    @Composable
    fun decodeEncodedNavArg(json: String?, type: Type): Any? = decodeNavArg(json, type)

    @Composable
    fun decodeNavArgAs(options: NavArgOptions, json: String?, type: Type): Any? =
        remember(options.lenient, json, type) { NavArgJsonParser(options).parse(json, type) }
}
