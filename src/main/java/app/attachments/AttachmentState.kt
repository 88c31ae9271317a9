/*
 * Keeps the attached URIs and their Attachment objects in step and publishes the URI list, a
 * send-enabled flag and a size choice as StateFlows for observers. Both setAttachments and
 * removeAttachment change the list, then recompute the send flag against MAX_ATTACHMENTS, then
 * call updateSize.
 */
package app.attachments

import android.net.Uri
import attachment.Attachment
import app.ui.compose.CcFormFilter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the attached items and the state derived from them.
 */
class AttachmentState(val addedStarValue: Boolean) {
  private val _canAdd = MutableStateFlow(false)
  val canAdd: StateFlow<Boolean> = _canAdd
  private val _sendEnabled = MutableStateFlow(true)
  val sendEnabled: StateFlow<Boolean> = _sendEnabled
  private val _size = MutableStateFlow(CcFormFilter.SMALL)
  val size: StateFlow<CcFormFilter> = _size
  private val _uriList = MutableStateFlow(mutableListOf<Uri>())
  val uriList: StateFlow<List<Uri>> = _uriList
  var attachments: List<Attachment> = emptyList()
    private set
  fun removeAttachment(index: Int) {
    // A copy is changed and then assigned, so the flow gets a new list. index must be valid for
    // the URI list, or removeAt throws.
    val updatedList = _uriList.value.toMutableList()
    updatedList.removeAt(index)
    _uriList.value = updatedList
    attachments = attachments.filterIndexed { i, _ -> i != index }
    // Send stays off at MAX_ATTACHMENTS or more. For example, 11 URIs minus one leaves 10, so it
    // stays off; 10 minus one leaves 9, so it turns on.
    if (_uriList.value.size >= MAX_ATTACHMENTS) {
      setSendEnabled(false)
    } else {
      setSendEnabled(true)
    }
    updateSize()
  }

  fun updateSize() {
    // LARGE is chosen only when addedStarValue is set and no URIs remain.
    val newSize = if (addedStarValue && _uriList.value.isEmpty()) {
      CcFormFilter.LARGE
    } else {
      CcFormFilter.SMALL
    }
    _size.value = newSize
  }

  /** Whether the dialog to pick attachments is shown. */
  val isAttachmentDialogShown = MutableStateFlow(false)

  fun showAttachmentDialog() {
    isAttachmentDialogShown.value = true
  }

  fun clear() = setAttachments(emptyList(), emptyList())

  fun setSendEnabled(set: Boolean) {
    _sendEnabled.value = set
  }

  fun setAttachments(attachments: List<Attachment>, uriList: List<Uri>) {
    this.attachments = attachments
    val filteredList = uriList.toMutableList()
    // Null entries are dropped before publishing.
    filteredList.removeIf { NullUriPredicate.NULL_URI_FILTER(it) }
    _uriList.value = filteredList
    if (_uriList.value.size >= MAX_ATTACHMENTS) {
      setSendEnabled(false)
    } else {
      setSendEnabled(true)
    }
    updateSize()
  }

  companion object {
    const val MAX_ATTACHMENTS = 10
  }
}
