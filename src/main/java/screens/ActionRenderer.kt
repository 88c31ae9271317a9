/*
 * Runs one of about thirty actions, chosen by the integer id, each as a single no-argument call on
 * the bound receiver. The receiver is treated as one of several types: a dashboard, list,
 * streaming, MDM or restrictions view model, a managed-config handler, a Compose host view or a
 * plain View. The constructor passes arity, flags, owner, receiver, name and signature to the k_2
 * base, and invoke reads the receiver back from it. The id and the receiver's type must therefore
 * match, or the cast throws ClassCastException. Most branches launch a job in the receiver's
 * viewModelScope or flip state flags and return Unit. Ids 8, 9, 10, 12 and 14 return a value
 * instead.
 */
package screens

import android.os.Build
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.lifecycle.viewModelScope
import com.obsaro.mstreamerlib.NCStreamer
import compose.ComposeHostView
import config.ManagedConfigHandler
import connection.ConnectionState
import contentcapture.ContentCaptureSessionCompat
import dashboard.DashboardRefreshJob
import app.device.dashboard.DeviceDashboardViewModel
import dashboard.DeviceDetailsJob
import dashboard.FetchDeviceInfoJob
import dashboard.FetchMdmPreferencesJob
import dashboard.NavigationHost
import device.DeviceTypeUtils
import devicelist.DeviceListLoadJob
import devicelist.ui.DeviceListViewModel
import kotlin.jvm.internal.k_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mdm.EnabledTrueEmitter
import mdm.HandledTrueEmitter
import app.mdm.dashboard.MDMDashboardViewModel
import app.mdm.dashboard.ReadyTrueEmitter
import app.mdm.dashboard.VisibilityTrueEmitter
import restrictions.RestrictionsLoadJob
import restrictions.RestrictionsSyncJob
import ui.task.RestrictionsViewModel
import streaming.StreamingAcceptJob
import streaming.StreamingBackgroundJob
import streaming.StreamingCancelJob
import streaming.StreamingRefreshJob
import app.streaming.StreamingViewModel
import tasks.TaskRunnerAction

/**
 * Bound function reference that dispatches on [id] to one of several callbacks of its receiver.
 */
class ActionRenderer(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val id: Int
) : k_2(arity, flags, owner, receiver, name, signature), () -> Any? {

    /**
     * Any id not listed, including 29 and negative values, falls into the else branch, which casts
     * the receiver to RestrictionsViewModel and starts a restrictions load.
     */
    override fun invoke(): Any? {
        when (id) {
            0 -> (this.receiver as MfaLoginViewModel).onOpenNetworkSettingsClicked()
            1 -> (this.receiver as DeviceDashboardViewModel).navigateBack()
            2 -> {
                val deviceDashboardViewModel = this.receiver as DeviceDashboardViewModel
                // Remote access becomes the only one of the two loading flags that is set.
                deviceDashboardViewModel.isRemoteAccessLoading.value = true
                deviceDashboardViewModel.isOtherDeviceLoading.value = false
            }
            3 -> {
                val deviceDashboardViewModel = this.receiver as DeviceDashboardViewModel
                deviceDashboardViewModel.viewModelScope.launch(block = DashboardRefreshJob(deviceDashboardViewModel, null))
            }
            4 -> {
                val deviceDashboardViewModel2 = this.receiver as DeviceDashboardViewModel
                val deviceType = deviceDashboardViewModel2.deviceType
                // A null device type skips both fetches. Mobile types fetch MDM preferences, and
                // all other types fetch device info with the flag true.
                if (deviceType != null) {
                    if (DeviceTypeUtils.isMobile(deviceType)) {
                        deviceDashboardViewModel2.viewModelScope.launch(block = FetchMdmPreferencesJob(deviceDashboardViewModel2, null))
                    } else {
                        deviceDashboardViewModel2.viewModelScope.launch(block = FetchDeviceInfoJob(deviceDashboardViewModel2, true, null))
                    }
                }
            }
            5 -> {
                val deviceDashboardViewModel3 = this.receiver as DeviceDashboardViewModel
                // From any other tab this switches to the details tab and loads details; when the
                // details tab is already selected, this navigates back instead.
                if (deviceDashboardViewModel3.selectedTab != NavigationHost.DEVICE_DETAILS) {
                    deviceDashboardViewModel3.selectedTab = NavigationHost.DEVICE_DETAILS
                    deviceDashboardViewModel3.viewModelScope.launch(block = DeviceDetailsJob(deviceDashboardViewModel3, null))
                } else {
                    deviceDashboardViewModel3.navigateBack()
                }
            }
            6 -> {
                val configHandler = this.receiver as ManagedConfigHandler
                configHandler.log("Get restrictions (managed configuration).")
                configHandler.restrictionsProvider.load()
            }
            7 -> {
                val deviceListViewModel = this.receiver as DeviceListViewModel
                deviceListViewModel.viewModelScope.launch(block = DeviceListLoadJob(deviceListViewModel, null))
            }
            // Ids 8 to 10 need no receiver and test only the calling thread. For a thread named
            // "Firebase Background Thread #2", id 8 returns true and id 9 returns false.
            8 -> return Thread.currentThread().name.startsWith("Firebase Background Thread #")
            9 -> return Thread.currentThread().name.startsWith("Firebase Blocking Thread #")
            // Returns true on every thread except the main looper's thread.
            10 -> return !Looper.getMainLooper().isCurrentThread
            11 -> {
                val streamingViewModel = this.receiver as StreamingViewModel
                // This launch uses a new scope built from the view model's dispatcher, not
                // viewModelScope, so the job is not cancelled along with viewModelScope.
                val coroutineScope = CoroutineScope(streamingViewModel.coroutineDispatcher)
                coroutineScope.launch(block = StreamingBackgroundJob(streamingViewModel, null))
            }
            12 -> return contentCaptureSessionFor(this.receiver as View)
            13 -> {
                val hostView = this.receiver as ComposeHostView
                // Focus is cleared only when the host view or one of its descendants holds it, so
                // an unfocused host gets no clearFocus call.
                if (hostView.isFocused || hostView.hasFocus()) {
                    hostView.clearFocus()
                }
            }
            14 -> return (this.receiver as ComposeHostView).fetchFocusRect()
            15 -> {
                // Ids 15 to 18 each launch one emitter job in the MDM dashboard view model's scope
                // and differ only in which job runs.
                val vm1 = this.receiver as MDMDashboardViewModel
                vm1.viewModelScope.launch(block = VisibilityTrueEmitter(vm1, null))
            }
            16 -> {
                val vm2 = this.receiver as MDMDashboardViewModel
                vm2.viewModelScope.launch(block = EnabledTrueEmitter(vm2, null))
            }
            17 -> {
                val vm3 = this.receiver as MDMDashboardViewModel
                vm3.viewModelScope.launch(block = ReadyTrueEmitter(vm3, null))
            }
            18 -> {
                val vm4 = this.receiver as MDMDashboardViewModel
                vm4.viewModelScope.launch(block = HandledTrueEmitter(vm4, null))
            }
            19 -> {
                val streamingViewModel2 = this.receiver as StreamingViewModel
                streamingViewModel2.viewModelScope.launch(block = StreamingRefreshJob(streamingViewModel2, null))
            }
            20 -> {
                val streamingViewModel3 = this.receiver as StreamingViewModel
                // Accepting clears isDenied before the accept job starts. Id 21 takes the opposite
                // path.
                streamingViewModel3.isDenied = false
                streamingViewModel3.viewModelScope.launch(block = StreamingAcceptJob(streamingViewModel3, null))
            }
            21 -> {
                val streamingViewModel4 = this.receiver as StreamingViewModel
                // Denying sets isDenied but stops streaming only while the session waits for a
                // technician. In any other state streaming keeps running, and the snackbar appears
                // in every case.
                streamingViewModel4.isDenied = true
                if (streamingViewModel4.session.connectionState.value == ConnectionState.CONNECTING_WAITING_FOR_TECHNICIAN) {
                    streamingViewModel4.stopStreaming()
                }
                streamingViewModel4.snackbarManager.show(2131820986, 2131820985)
            }
            22 -> {
                val streamingViewModel5 = this.receiver as StreamingViewModel
                streamingViewModel5.viewModelScope.launch(block = StreamingCancelJob(streamingViewModel5, null))
            }
            23 -> {
                val streamingViewModel7 = this.receiver as StreamingViewModel
                // The dialog is hidden and the view model's keepSession choice is copied onto the
                // session before any connection attempt, whether or not one is made.
                streamingViewModel7.isConnectDialogVisible.value = false
                val keepSession = streamingViewModel7.keepSession
                val streamingSession = streamingViewModel7.session
                streamingSession.keepSession = keepSession

                val invocationObject = streamingSession.invocationObject

                // With no invocation object there is nothing to connect with, so the session moves
                // to CONNECTION_ERROR and streaming stops.
                if (invocationObject != null) {
                    val streamingHandler = streamingViewModel7.streamingHandler
                    // Both failure flags are reset, so results from an earlier attempt do not
                    // carry into this one.
                    streamingHandler.connectionFailed = false
                    streamingHandler.connectionClosed = false
                    Log.i("STREAMING_HANDLER", "Attempting to connect to streaming with status: " + streamingHandler.status.value)

                    // If the handler already reports being disconnected, it is torn down and the
                    // session is set to DISCONNECTED instead of connecting. Otherwise NCStreamer
                    // receives the handler's context, the invocation object and the handler
                    // itself.
                    if (streamingHandler.isDisconnected()) {
                        streamingHandler.disconnect()
                        streamingHandler.session.setState(ConnectionState.DISCONNECTED)
                        Log.e("STREAMING_HANDLER", "Connection status is undefined or disconnected. Cannot connect to streaming.")
                    } else {
                        Log.i("STREAMING_HANDLER", "Connecting with invocation object.")
                        NCStreamer.startConnection(streamingHandler.context, invocationObject, streamingHandler)
                    }
                } else {
                    // No invocation object to connect with
                    streamingSession.setState(ConnectionState.CONNECTION_ERROR)
                    streamingViewModel7.stopStreaming()
                }
            }
            24 -> {
                val streamingViewModel6 = this.receiver as StreamingViewModel
                // Closing the connect dialog through this id stops streaming outright, while id 23
                // tries to connect.
                streamingViewModel6.isConnectDialogVisible.value = false
                streamingViewModel6.stopStreaming()
            }
            25 -> {
                val streamingViewModel8 = this.receiver as StreamingViewModel
                streamingViewModel8.isPromptVisible.value = false
                // Once the prompt is hidden, a TaskRunnerAction is posted only when the session is
                // not set to keep itself. With keepSession true, nothing further happens.
                if (!streamingViewModel8.session.keepSession) {
                    val taskRunner = streamingViewModel8.taskRunner
                    taskRunner.post(TaskRunnerAction(taskRunner, 8))
                }
            }
            26 -> {
                val streamingViewModel9 = this.receiver as StreamingViewModel
                Log.i("STREAMING", "Streaming register result succeeded. Technician can now connect.")
                // A successful register moves the session to CONNECTING_WAITING_FOR_TECHNICIAN,
                // the state that id 21 checks before stopping streaming.
                streamingViewModel9.session.setState(ConnectionState.CONNECTING_WAITING_FOR_TECHNICIAN)
            }
            // A failed register goes through handleError with a fixed message.
            27 -> (this.receiver as StreamingViewModel).handleError("Failed to register.")
            28 -> {
                val restrictionsViewModel2 = this.receiver as RestrictionsViewModel
                restrictionsViewModel2.viewModelScope.launch(block = RestrictionsSyncJob(restrictionsViewModel2, null))
            }
            else -> {
                val restrictionsViewModel = this.receiver as RestrictionsViewModel
                restrictionsViewModel.viewModelScope.launch(block = RestrictionsLoadJob(restrictionsViewModel, null))
            }
        }
        // Branches that act only by side effect end here, so every id except 8, 9, 10, 12 and 14
        // returns Unit.
        return Unit
    }

    // Marks the view important for content capture and wraps its session, if there is one.
    private fun contentCaptureSessionFor(view: View): ContentCaptureSessionCompat? {
        // Only on API 30 and up is the view marked with importance value 1, which is
        // View.IMPORTANT_FOR_CONTENT_CAPTURE_YES.
        if (Build.VERSION.SDK_INT >= 30) {
            view.setImportantForContentCapture(1)
        }

        var session: ContentCaptureSessionCompat? = null
        // Below API 29, or when the view has no platform session, the result stays null, so
        // callers of id 12 must handle null.
        if (Build.VERSION.SDK_INT >= 29) {
            val platformSession = view.contentCaptureSession
            if (platformSession != null) {
                session = ContentCaptureSessionCompat(platformSession, view)
            }
        }

        return session
    }
}
