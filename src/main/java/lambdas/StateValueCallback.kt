package lambdas

import W.W_2
import app.mfa.MfaTypeInfo

class StateValueCallback private constructor(
    private val state: W_2<*>,
    private val consumer: (Any?) -> Unit,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val stored = state.value
                val list = stored as List<*>?
                val nonEmptyList = list?.takeIf { it.isNotEmpty() }
                consumer(nonEmptyList)
            }
            else -> {
                val mfaInfo = state.value as MfaTypeInfo?
                if (mfaInfo != null) {
                    consumer(mfaInfo.mfaType)
                }
            }
        }
    }

    constructor(state: W_2<*>, consumer: (Any?) -> Unit) : this(state, consumer, 0)
    constructor(consumer: (Any?) -> Unit, state: W_2<*>) : this(state, consumer, 1)
}
