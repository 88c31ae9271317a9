package json

import com.google.gson.GsonBuilder
import java.lang.reflect.Type

/** Reads a navigation argument written as JSON back into a value of [Type]; a missing argument gives null. */
class NavArgJsonParser(private val options: NavArgOptions = NavArgOptions()) {

    fun parse(json: String?, type: Type): Any? {
        if (json == null) return null
        val builder = GsonBuilder()
        if (options.lenient) builder.setLenient()
        return builder.create().fromJson<Any?>(json, type)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> decode(json: String?, type: Type): T? = parse(json, type) as T?

    @Suppress("UNCHECKED_CAST")
    fun <T> fromJson(json: String?, modelClass: Class<T>): T? = parse(json, modelClass) as T?
}
