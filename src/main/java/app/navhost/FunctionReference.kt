package app.navhost

import l2.B_2
import l2.o_2

class FunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val actionId: Int
) : kotlin.jvm.internal.FunctionReference(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags
), Function0<Unit> {

    // Calls the bound receiver's method selected by actionId
    override fun invoke() {
        when(actionId) {
            0 -> (receiver as B_2).r()
            1 -> (receiver as B_2).r()
            2 -> (receiver as B_2).r()
            3 -> (receiver as o_2).s()
            4 -> (receiver as o_2).s()
            5 -> (receiver as o_2).r()
            6 -> (receiver as o_2).r()
            7 -> (receiver as o_2).r()
            8 -> (receiver as o_2).r()
            9 -> (receiver as B_2).s()
            10 -> (receiver as B_2).r()
            11 -> (receiver as B_2).r()
            12 -> (receiver as B_2).r()
            13 -> (receiver as B_2).r()
            14 -> (receiver as B_2).r()
            15 -> (receiver as B_2).r()
            16 -> (receiver as B_2).r()
            17 -> (receiver as B_2).r()
            18 -> (receiver as B_2).r()
            19 -> (receiver as B_2).r()
            20 -> (receiver as B_2).r()
            else -> (receiver as B_2).r()
        }
    }
}
