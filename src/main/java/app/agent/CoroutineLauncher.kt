/*
 * Starts one coroutine in the given scope on each call, and kind chooses which suspend block runs
 * against the shared update data source. Kind 0 launches an inline block that calls refresh. Kinds
 * 1 through 8 each launch a job class built around the same source. Any other kind falls back to
 * the store lambda. invoke returns as soon as the coroutine is launched and neither waits for it
 * nor reports its result.
 */
package app.agent

import app.coroutine.StoreSuspendLambda as CoroutineStoreLambda
import app.fetch.FetchSuspendJob
import app.flow.SuspendCollectLambda
import app.load.LoadSuspendJob
import app.reload.ReloadSuspendJob
import app.session.RefreshSessionJob
import app.coroutine.StoreSuspendLambda
import app.sync.SyncSuspendJob
import app.update.UpdateSuspendJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import user.update.UpdateDataSource

class CoroutineLauncher(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val cache: UpdateDataSource
) : () -> Unit {

    override fun invoke(): Unit {
        when (kind) {
            0 -> {
                scope.launch { cache.refresh() }
            }

            1 -> {
                // CoroutineStoreLambda is an import alias of StoreSuspendLambda, so kind 1
                // launches the same block as the fallback branch.
                scope.launch(block = CoroutineStoreLambda(cache))
            }

            2 -> {
                scope.launch(block = SuspendCollectLambda(cache))
            }

            3 -> {
                scope.launch(block = RefreshSessionJob(cache))
            }

            4 -> {
                scope.launch(block = SyncSuspendJob(cache))
            }

            5 -> {
                scope.launch(block = ReloadSuspendJob(cache))
            }

            6 -> {
                scope.launch(block = FetchSuspendJob(cache))
            }

            7 -> {
                scope.launch(block = LoadSuspendJob(cache))
            }

            8 -> {
                scope.launch(block = UpdateSuspendJob(cache))
            }

            else -> {
                scope.launch(block = StoreSuspendLambda(cache))
            }
        }
    }
}
