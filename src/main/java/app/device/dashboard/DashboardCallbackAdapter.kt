/*
 * Routes two-argument callbacks to one of several receivers. The callbackIndex fixed at
 * construction picks a branch, which casts the receiver and both arguments to the types that
 * branch expects. The branch then updates view-model state, starts a coroutine or calls a method
 * on the receiver. Most branches return Unit; index 1 returns the focus result, and index 2
 * returns an InvocationResult when it has enough data. A receiver or argument of the wrong type
 * for its index fails with ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.device.dashboard

import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.geometry.Rect
import app.streaming.StreamingViewModel
import app.filedownload.DownloadStarter
import app.filedownload.FileDownloadViewModel
import attach.picker.AttachmentViewModel
import app.ticketlist.SelectTicketLambda
import app.ticketlist.TicketListViewModel
import devices.search.DeviceSearchViewModel
import devices.search.UpdateSelectionContinuation
import app.retry.Logger
import attachment.Attachment as AttachmentData
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import io.crossbar.autobahn.wamp.types.InvocationResult
import org.json.JSONArray
import org.json.JSONObject

/**
 * Any index other than 0 through 8 falls to the last branch, which treats the receiver as a
 * DeviceSearchViewModel.
 */
class DashboardCallbackAdapter(private val callbackIndex: Int, private val receiver: Any) :
   Function2<Any?, Any?, Any?> {
   override fun invoke(arg0: Any?, arg1: Any?): Any? {
      when (callbackIndex) {
         0 -> {
            val section = arg0 as DeviceDashboardTab
            val enabled = arg1 as Boolean
            val viewModel = receiver as DeviceDashboardViewModel

            // Check if the clicked section is the details section
            val isDetailsSection = section == DeviceDashboardTab.DETAILS
            // The remote-access loading flag is raised for every section except DETAILS, whether
            // or not the tab is enabled: DETAILS gives false and REMOTE_ACCESS gives true.
            viewModel.isLoadingRemoteAccess.value = !isDetailsSection

            // When enabled, isLoadingDetails becomes the inverse of the flag just set, so it is
            // true for DETAILS and false for REMOTE_ACCESS before openRemoteAccess runs; when
            // disabled, isLoadingDetails is left unchanged.
            if (enabled) {
               // Set isLoadingDetails as the opposite of isLoadingRemoteAccess
               viewModel.isLoadingDetails.value = !(viewModel.isLoadingRemoteAccess.value as Boolean)

               // If enabled and the clicked section is remote access, open it
               if (section == DeviceDashboardTab.REMOTE_ACCESS) {
                  viewModel.openRemoteAccess()
               }
            } else {
               // Set isSessionPending to whether the clicked section is remote access
               val isRemoteAccessSection = section == DeviceDashboardTab.REMOTE_ACCESS
               viewModel.isSessionPending.value = isRemoteAccessSection
            }
         }
         // Returns the owner's focus result directly instead of Unit, and both arguments may be
         // null.
         1 -> return (receiver as AndroidComposeView).onRequestFocusForOwner(arg0 as FocusDirection?, arg1 as Rect?)
         2 -> {
            val url = arg0 as List<Any?>
            val payload = arg1 as Map<String, Any>
            val viewModel = receiver as StreamingViewModel
            val user = payload["user"]
            val version = payload["streamer_version"]
            val key = payload["key"]
            val settings = payload["settings"]
            val salt = payload["salt"]
            val sha256 = payload["streamer_sha256"]
            // Index 1 of the positional list is read as the rpUrl; a non-null value here means the
            // list has at least two entries, which keeps removeAt(1) below in range.
            val streamingVersion = url.getOrNull(1)
            // streamer_version and streamer_sha256 are not required; org.json's put drops the key
            // when given null, so either may be absent from the result.
            val finalPayload = if (url.isNotEmpty() &&
                payload.isNotEmpty() &&
                streamingVersion != null &&
                user != null &&
                key != null &&
                settings != null &&
                salt != null
            ) {
               val jsonObject = JSONObject()
               jsonObject.put("user", user)
               jsonObject.put("streamer_version", version)
               jsonObject.put("key", key)
               jsonObject.put("settings", settings)
               jsonObject.put("salt", salt)
               jsonObject.put("streamer_sha256", sha256)
               jsonObject.put("rpUrl", streamingVersion)
               // Remaining positional args, without the rpUrl at index 1
               jsonObject.put("moreArgs", JSONArray(url.toMutableList().apply { removeAt(1) }))
               // moreKWArgs keeps every keyword not copied above, so any extra keys pass through
               // unchanged.
               val payloadWithoutKeys = payload.filterKeys { it !in listOf("user", "streamer_version", "key", "settings", "salt", "streamer_sha256") }
               jsonObject.put("moreKWArgs", JSONObject(payloadWithoutKeys))
               jsonObject
            } else {
               null
            }

            if (finalPayload != null) {
               // The payload is stored before isDismissed is set, so it is already in place when
               // the dismissal is published.
               viewModel.streamingSession.invocationData = finalPayload
               viewModel.isDismissed.value = true
               return InvocationResult("READY")
            } else {
               // With missing data the error is reported and the branch ends with Unit rather than
               // an InvocationResult.
               viewModel.reportConnectionError("Not enough information to proceed to remote connection.")
            }
         }
         3 -> {
            val attachment = arg0 as AttachmentData
            val isUrlBasedStrategy = arg1 as Boolean
            val fileDownloadViewModel = receiver as FileDownloadViewModel

            // The download runs in a coroutine tied to the view model's scope, so invoke returns
            // at once and the work is cancelled along with that scope.
            fileDownloadViewModel.viewModelScope.launch {
               DownloadStarter(
                  isUrlBasedStrategy,
                  fileDownloadViewModel,
                  attachment
               )()
            }
         }
         4 -> {
            val i = arg0 as Int
            val uri = arg1 as android.net.Uri
            val viewModel = receiver as AttachmentViewModel
            // Works on a copy of the current slot list and publishes the whole new list; i must be
            // a valid index, or the assignment throws IndexOutOfBoundsException.
            val newSlotUris = viewModel.slotUris.value.toMutableList()
            newSlotUris[i] = uri
            viewModel.publishUris(newSlotUris)
         }
         5 -> {
            val i = arg0 as Int
            val uri = arg1 as android.net.Uri
            val viewModel = receiver as AttachmentViewModel
            // Same slot replacement as index 4.
            val newSlotUris = viewModel.slotUris.value.toMutableList()
            newSlotUris[i] = uri
            viewModel.publishUris(newSlotUris)
         }
         6 -> {
            val message = arg0 as String
            val throwable = arg1 as String
            (receiver as Logger).logInfo(message, throwable)
         }
         7 -> {
            val message = arg0 as String
            val throwable = arg1 as String
            (receiver as Logger).logInfo(message, throwable)
         }

         8 -> {
            val ticketId = arg0 as Int
            val ticketName = arg1 as String
            val viewModel = receiver as TicketListViewModel
            // Ticket selection runs as a coroutine in the view model's scope, so invoke returns
            // Unit before it completes.
            viewModel.viewModelScope.launch {
               SelectTicketLambda(viewModel).invoke(ticketId, ticketName)
            }
         }
        else -> {
           val deviceId = arg0 as Int
           val deviceName = arg1 as String
           val viewModel = receiver as DeviceSearchViewModel
           // Runs on the view model's own coroutineDispatcher rather than the scope's default
           // dispatcher.
           viewModel.viewModelScope.launch(viewModel.coroutineDispatcher) {
              viewModel.UpdateSelectionContinuation(deviceId, deviceName)
           }
        }
      }
      // Reached by every branch that does not return early, including index 2 when data is
      // missing.
      return Unit
   }
}
