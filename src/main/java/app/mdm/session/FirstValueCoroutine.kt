/*
 * Suspends until the device id flow emits, then returns that first value, even if it is null.
 */
package app.mdm.session

import kotlinx.coroutines.flow.first

internal class FirstValueCoroutine(
    private val source: ClientInfoSource,
) {

    suspend fun firstValue(): Any? = source.devicePreferences.deviceIdFlow.first()
}
