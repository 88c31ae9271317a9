package app.ui.compose2

import kotlin.jvm.internal.Lambda

class StateSelectorLambda(@JvmField val state: W.W_2<Any?>, @JvmField val kind: Int) :
    Lambda<Any?>(0), Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> return E.i_2(state.value as Function1<Any?, Unit>)
            1 -> return F.g_2(state.value as Function1<Any?, Unit>)
            2 -> return (state.value as Function0<*>).invoke() as G.x_2
            3 -> {
                val current: W.R0_2<Any?>? = state
                return if (current != null) current.value as List<*>? else null
            }
            4 -> return state.value as Boolean
            5 -> return state.value as R.h_2
            6 -> {
                state.value = !(state.value as Boolean)
                return Unit
            }
        }
        // Keeps only the entries whose destination uses the "composable" navigator
        val list = state.value as List<*>
        val destination = ArrayList<Any?>()
        for (element in list) {
            if ((element as l2.l_2).q.p == "composable") {
                destination.add(element)
            }
        }
        return destination
    }
}
