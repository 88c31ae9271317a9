package app.coroutine

import L8.UserUpdate
import Yc.z_2

/**
 * Coroutine body that runs [UserUpdate.update] once.
 */
class StoreSuspendLambda(
    @JvmField val store: UserUpdate,
) : suspend (z_2) -> Unit {

    override suspend fun invoke(scope: z_2) {
        store.update()
    }
}
