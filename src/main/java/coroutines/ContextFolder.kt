/*
 * Implements two fold operations on contexts, chosen by ordinal through the TO_STRING and PLUS
 * instances. TO_STRING joins element strings with commas as the accumulator grows. PLUS adds one
 * element to an accumulated context, replacing any element with the same key. It also moves a
 * ContinuationInterceptor to the newest node so lookups find it first.
 */
package coroutines

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element

class ContextFolder(private val ordinal: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(left: Any?, right: Any?): Any? {
        val element: Element = right as Element

        when (this.ordinal) {
            0 -> {
                val acc: String = left as String

                // Folding elements A then B from an empty accumulator gives "A, B".
                return if (acc.length == 0) element.toString() else "$acc, $element"
            }
            else -> {
                val acc: CoroutineContext = left as CoroutineContext

                // Removing the key first makes the new element replace an older one that has the
                // same key.
                val minusKey = acc.minusKey(element.key)
                if (minusKey === EmptyCoroutineContext) {
                    return element
                }

                val interceptor =
                    minusKey.get<ContinuationInterceptor>(ContinuationInterceptor.Key)
                if (interceptor == null) {
                    return CombinedContext(
                        element,
                        minusKey
                    )
                }

                val minusInterceptor: CoroutineContext = minusKey.minusKey(ContinuationInterceptor.Key)
                return if (minusInterceptor === EmptyCoroutineContext) CombinedContext(
                    interceptor,
                    element
                )
                else {
                    CombinedContext(
                        interceptor,
                        CombinedContext(element, minusInterceptor)
                    )
                }
            }
        }
    }

    companion object {
        val TO_STRING: ContextFolder = ContextFolder(0)
        val PLUS: ContextFolder = ContextFolder(1)
    }
}
