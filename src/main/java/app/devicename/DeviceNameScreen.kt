package app.devicename

import android.content.Context
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

object DeviceNameScreen {

    /**
     * [flow] as a [StateFlow] of [scope], holding [initial] until [flow] emits.
     */
    @JvmStatic
    fun <T> stateIn(flow: Flow<T>, scope: CoroutineScope, initial: T): StateFlow<T> =
        flow.stateIn(scope, SharingStarted.Eagerly, initial)

    /**
     * Writes [content] to the file [fileName] of the app's files directory.
     */
    @JvmStatic
    fun writeFile(context: Context, content: String, fileName: String) {
        File(context.filesDir, fileName).writeText(content)
    }
}
