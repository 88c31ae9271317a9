package coroutine.util

import kotlinx.coroutines.CoroutineScope

/**
 * Returns a coroutine body that runs [block] with [value], or does nothing when [value] is null.
 */
internal fun <T> invokeIfNotNull(
    value: T?,
    block: suspend CoroutineScope.(T) -> Unit,
): suspend CoroutineScope.() -> Unit = {
    if (value != null) {
        // Only reached when value is not null, so block always gets a non-null T.
        block(value)
    }
}
