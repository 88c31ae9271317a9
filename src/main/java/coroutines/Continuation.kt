/*
 * Receives a coroutine's outcome through resumeWith, together with the context it runs in.
 */
package coroutines

import kotlin.coroutines.CoroutineContext

interface Continuation<in T> {
    val context: CoroutineContext

    fun resumeWith(result: Result<T>)
}
