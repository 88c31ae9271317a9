package com.solvira.knowledge_base.presentation.commons

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.core.content.FileProvider
import app.cache2.GetFileUseCase
import app.files.DownloadLocation
import app.knowledge2.GetKnowledgeBaseDocumentUrlUseCase
import app.knowledge2.GetKnowledgeBaseNinjaDocInfoUseCase
import app.ui.components.isConnectionError
import app.ui.snackbar.SnackbarManager
import com.solvira.knowledge_base.domain.model.KnowledgeBaseItem
import com.solvira.knowledge_base.domain.model.KnowledgeBaseItemType
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** What a click on a knowledge-base item asks the screen to do. */
sealed class KnowledgeBaseItemEvent {
    data class OpenFolder(val item: KnowledgeBaseItem) : KnowledgeBaseItemEvent()
    data class OpenUrl(val url: String) : KnowledgeBaseItemEvent()
    /** A document saved as [fileName] under the app's files directory, or its cache directory when [cached]. */
    data class OpenFile(val fileName: String, val cached: Boolean = false) : KnowledgeBaseItemEvent()
}

/**
 * Routes a click on an item: a folder opens, a document of the knowledge base's own editor is saved as HTML
 * and opened, an uploaded file is downloaded into the cache from the URL the service gives and opened, any
 * other document (a link) opens at the URL the service gives.
 */
class KnowledgeBaseItemClickHelper(
    private val coroutineScope: CoroutineScope,
    private val getKnowledgeBaseDocumentUrlUseCase: GetKnowledgeBaseDocumentUrlUseCase,
    private val getKnowledgeBaseNinjaDocInfoUseCase: GetKnowledgeBaseNinjaDocInfoUseCase,
    private val getFileUseCase: GetFileUseCase,
    private val coroutineDispatcher: CoroutineDispatcher,
    private val snackbarManager: SnackbarManager,
) {
    private val eventsFlow = MutableSharedFlow<KnowledgeBaseItemEvent>()
    val events: SharedFlow<KnowledgeBaseItemEvent> = eventsFlow

    private val loadingState = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = loadingState

    fun onClick(item: KnowledgeBaseItem) {
        if (item.isFolder) {
            coroutineScope.launch { eventsFlow.emit(KnowledgeBaseItemEvent.OpenFolder(item)) }
            return
        }
        coroutineScope.launch(coroutineDispatcher) {
            loadingState.value = true
            val result = if (item.type == KnowledgeBaseItemType.NINJA_DOC) {
                getKnowledgeBaseNinjaDocInfoUseCase.downloadDocument(item.id, item.updateTime)
                    .map { fileName -> fileName?.let { KnowledgeBaseItemEvent.OpenFile(it) } }
            } else if (item.fileId != null) {
                getKnowledgeBaseDocumentUrlUseCase.loadPage(item.id).mapCatching { url ->
                    url?.let {
                        val extension = item.type.extension()
                        getFileUseCase.loadCachedPage(it, item.name, extension, DownloadLocation.INTERNAL_CACHE).getOrThrow()
                        KnowledgeBaseItemEvent.OpenFile(item.name + "." + extension, cached = true)
                    }
                }
            } else {
                getKnowledgeBaseDocumentUrlUseCase.loadPage(item.id)
                    .map { url -> url?.let { KnowledgeBaseItemEvent.OpenUrl(it) } }
            }
            loadingState.value = false
            result.onSuccess { event ->
                if (event != null) eventsFlow.emit(event) else snackbarManager.showErrorMessage()
            }.onFailure {
                if (isConnectionError(it)) {
                    snackbarManager.showNoConnection { onClick(item) }
                } else {
                    snackbarManager.showErrorMessage()
                }
            }
        }
    }
}

/**
 * Acts on the events shared by the knowledge-base screens: the item clicks of [itemClickHelper] and the
 * requests of [sortTypeClicks] to pick a sort type, starting from the current [sortType].
 */
@Composable
fun KnowledgeBaseCommonEvents(
    context: Context,
    itemClickHelper: KnowledgeBaseItemClickHelper,
    openFolder: (KnowledgeBaseItem) -> Unit,
    sortTypeClicks: Flow<Unit>,
    navigateToSortType: (KnowledgeBaseSortType?) -> Unit,
    sortType: State<KnowledgeBaseSortType?>,
) {
    LaunchedEffect(itemClickHelper) {
        itemClickHelper.events.collect { event ->
            when (event) {
                is KnowledgeBaseItemEvent.OpenFolder -> openFolder(event.item)
                is KnowledgeBaseItemEvent.OpenUrl ->
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))
                is KnowledgeBaseItemEvent.OpenFile -> {
                    val file = File(if (event.cached) context.cacheDir else context.filesDir, event.fileName)
                    val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
                    context.startActivity(
                        Intent(Intent.ACTION_VIEW)
                            .setDataAndType(uri, if (event.cached) context.contentResolver.getType(uri) else "text/html")
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    )
                }
            }
        }
    }
    LaunchedEffect(sortTypeClicks) {
        sortTypeClicks.collect { navigateToSortType(sortType.value) }
    }
}

/** The file extension of an uploaded document of this type. */
private fun KnowledgeBaseItemType.extension(): String = when (this) {
    KnowledgeBaseItemType.CSV -> "csv"
    KnowledgeBaseItemType.WORD_DOC -> "docx"
    KnowledgeBaseItemType.PPT -> "pptx"
    else -> "pdf"
}
