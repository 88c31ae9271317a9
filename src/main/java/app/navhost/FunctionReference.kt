/*
 * Turns a bound NavController or NavHostController into a no-argument function. The Kotlin
 * FunctionReference base keeps the arity, receiver, owner, name, signature and flags, and invoke()
 * picks the navigation call by actionId, dropping its result.
 */
package app.navhost

import androidx.navigation.NavController as o_2
import androidx.navigation.NavHostController as B_2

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
), Function0<Any?> {

    // Calls the bound receiver's method selected by actionId
    override fun invoke() {
        // Ids 3 and 4 call popBackStack, and ids 5 to 8 call navigateUp, each with the receiver
        // cast to NavController. Every other id casts the receiver to NavHostController, so a
        // plain NavController receiver throws ClassCastException for those ids.
        when(actionId) {
            0 -> (receiver as B_2).navigateUp()
            1 -> (receiver as B_2).navigateUp()
            2 -> (receiver as B_2).navigateUp()
            3 -> (receiver as o_2).popBackStack()
            4 -> (receiver as o_2).popBackStack()
            5 -> (receiver as o_2).navigateUp()
            6 -> (receiver as o_2).navigateUp()
            7 -> (receiver as o_2).navigateUp()
            8 -> (receiver as o_2).navigateUp()
            9 -> (receiver as B_2).popBackStack()
            10 -> (receiver as B_2).navigateUp()
            11 -> (receiver as B_2).navigateUp()
            12 -> (receiver as B_2).navigateUp()
            13 -> (receiver as B_2).navigateUp()
            14 -> (receiver as B_2).navigateUp()
            15 -> (receiver as B_2).navigateUp()
            16 -> (receiver as B_2).navigateUp()
            17 -> (receiver as B_2).navigateUp()
            18 -> (receiver as B_2).navigateUp()
            19 -> (receiver as B_2).navigateUp()
            20 -> (receiver as B_2).navigateUp()
            else -> (receiver as B_2).navigateUp()
        }
    }
}
