/*
 * Reads a Compose State when invoked and passes its value to consumer; the order of constructor
 * arguments picks the behavior.
 */
package lambdas

import androidx.compose.runtime.State
import app.mfa.MfaTypeInfo

class StateValueCallback private constructor(
    private val state: State<*>,
    private val consumer: (Any?) -> Unit,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val stored = state.value
                // Kind 0: an empty list or a null value is passed on as null.
                val list = stored as List<*>?
                val nonEmptyList = list?.takeIf { it.isNotEmpty() }
                consumer(nonEmptyList)
            }
            else -> {
                // Kind 1: consumer receives mfaType only when the state holds a value and is not
                // called otherwise.
                val mfaInfo = state.value as MfaTypeInfo?
                if (mfaInfo != null) {
                    consumer(mfaInfo.mfaType)
                }
            }
        }
    }

    constructor(state: State<*>, consumer: (Any?) -> Unit) : this(state, consumer, 0)
    constructor(consumer: (Any?) -> Unit, state: State<*>) : this(state, consumer, 1)
}
