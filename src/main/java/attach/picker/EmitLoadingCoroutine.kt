/*
 * Marks the view model as loading by calling setLoading with true.
 */
package attach.picker

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.emitLoadingCoroutine(viewModel: AttachmentViewModel) =
    viewModel.setLoading(true)
