/*
 * Returns a suspend block that passes the holder's c, Q1_2.Expanded and a float read from its k to
 * a_2.b.
 */
package app.flow2

import kotlinx.coroutines.CoroutineScope

fun expandSuspendLambda(expandableHolder: ExpandableHolder): suspend CoroutineScope.() -> Unit = {
    val draggableState = expandableHolder.c
    androidx.compose.material3.internal.a_2.b(draggableState, Q1_2.Expanded, (draggableState.k as W.a0_2).e())
}
