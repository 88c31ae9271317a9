/*
 * Transforms each value arriving from an upstream Kotlin Flow and emits the result to one wrapped
 * downstream collector, with the constructor's id choosing the transformation. Most ids pick a
 * single field out of settings or stored-user records. Others turn streaming states, DataStore
 * states, Compose sizes and constraints, strings and log records into the values the downstream
 * expects. The instance keeps no state besides the collector and id, so emit simply runs once per
 * upstream value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.environment.flow

import android.net.Uri
import androidx.datastore.core.Data as DataState
import androidx.datastore.core.State as DataStoreState
import androidx.datastore.core.ReadException as ErrorState
import androidx.datastore.core.UnInitialized as InitialState
import androidx.datastore.core.Final as UnavailableState
import app.environment.Environment
import app.mapping.toEnvironment
import app.log.LogEntity
import app.log.LogLevel as LogSeverity
import app.log2.LogEntry
import app.log2.LogLevel
import coil.size.Dimension.Pixels as FixedScreenHost
import coil.size.Dimension as ScreenHostDefaults
import coil.size.Size as SettingsScreenHost
import app.streaming.ConnectedWaitingTechnicianState
import app.streaming.LoadBlock
import app.streaming.StoppedState
import app.streaming.StreamingStatus
import app.streaming.WaitingState
import app.ui.compose4.ComposeHelpers
import app.validation.Validators
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.unit.Constraints
import com.solvira.mdm.domain.model.restrictions.Restrictions
import com.solvira.proto.EnvironmentSettings
import com.solvira.proto.StoredEnvironment
import com.solvira.proto.StoredUser
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector

// The id selects which mapping is applied to each upstream value before it is passed downstream.
class SettingsFlowMapper(private val downstream: FlowCollector<Any?>, private val id: Int) : FlowCollector<Any?> {
    /**
     * The id is checked again on every call, and any id outside 0 to 28 falls to the log-list
     * branch. A value of the wrong type fails its cast with ClassCastException before anything is
     * emitted.
     */
    override suspend fun emit(value: Any?): Unit = when(id) {
  0 -> {
            // Ids 0 to 2 each forward one field of the settings record. A value is emitted every
            // time, even when it matches the previous one.
            val it = value as EnvironmentSettings
            downstream.emit(it.isQaEnabled)
            Unit
        }
  1 -> {
            val it = value as EnvironmentSettings
            downstream.emit(it.customEnvironmentList)
            Unit
        }
  2 -> {
            val it = value as EnvironmentSettings
            downstream.emit(it.currentEnvironment)
            Unit
        }
  3 -> {
            val it = value as Boolean
            // Emits one of two fixed integer constants, the first for true and the second for
            // false.
            downstream.emit(if(it) 2131820856 else 2131820857)
            Unit
        }
  4 -> {
            val it = value as StreamingStatus
            // This mapping relies on the declaration order of StreamingStatus, so reordering that
            // enum changes the result. For example, ordinal 6 maps to WaitingState, and an ordinal
            // above 7 throws NoWhenBranchMatchedException.
            downstream.emit(when(it.ordinal) {
                0, 5, 6, 7 -> WaitingState
                1 -> ConnectedWaitingTechnicianState.INSTANCE
                2, 3 -> StoppedState
                4 -> LoadBlock
                else -> throw NoWhenBranchMatchedException()
            })
            Unit
        }
  5 -> {
            val it = value as Boolean
            downstream.emit(it)
            Unit
        }
  6 -> {
            val it = value as List<StoredEnvironment>
            // Converts every stored environment in its original order. An empty input emits an
            // empty list.
            downstream.emit(emptyList<Environment>().plus(it.map { it.toEnvironment() }))
            Unit
        }
  7 -> {
            // Ids 7 to 19 each forward one field of the stored user.
            val it = value as StoredUser
            downstream.emit(it.keepSignedIn)
            Unit
        }
  8 -> {
            val it = value as StoredUser
            downstream.emit(it.ssoAccessToken)
            Unit
        }
  9 -> {
            val it = value as StoredUser
            downstream.emit(it.ssoRefreshToken)
            Unit
        }
  10 -> {
            val it = value as StoredUser
            downstream.emit(it.knowledgeBaseEnabled)
            Unit
        }
  11 -> {
            val it = value as StoredUser
            downstream.emit(it.ninjaRemoteEnabled)
            Unit
        }
  12 -> {
            val it = value as StoredUser
            downstream.emit(it.sessionKey)
            Unit
        }
  13 -> {
            val it = value as StoredUser
            downstream.emit(it.userId)
            Unit
        }
  14 -> {
            val it = value as StoredUser
            downstream.emit(it.userUid)
            Unit
        }
  15 -> {
            val it = value as StoredUser
            downstream.emit(it.firstName)
            Unit
        }
  16 -> {
            val it = value as StoredUser
            downstream.emit(it.email)
            Unit
        }
  17 -> {
            val it = value as StoredUser
            downstream.emit(it.featuresList)
            Unit
        }
  18 -> {
            val it = value as StoredUser
            downstream.emit(it.ticketingEnabled)
            Unit
        }
  19 -> {
            val it = value as StoredUser
            downstream.emit(it.userType)
            Unit
        }
  20 -> {
            val it = value as List<Uri?>
            // Only non-null entries are counted, so [uri, null, uri] emits 2 and an empty list
            // emits 0.
            downstream.emit(it.count { it != null })
            Unit
        }
  21 -> {
            val it = value as DataStoreState<*>
            // A Data state emits its value. A ReadException state rethrows its exception, which
            // ends the collection with that error, and the two remaining states throw
            // IllegalStateException.
            downstream.emit(when(it) {
                is ErrorState -> throw it.readException
                is DataState -> it.value
                is InitialState -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                is UnavailableState -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            })
            Unit
        }
  22 -> {
            val it = value as Size
            // An unspecified size maps to the ORIGINAL size.
            val host = if (it.isUnspecified) {
                SettingsScreenHost.ORIGINAL
            } else if (it.width >= 0.5 && it.height >= 0.5) {
                // Each finite side is rounded to whole pixels and each infinite side becomes
                // Undefined. For example, 120.6 by Infinity gives Size(Pixels(121), Undefined).
                SettingsScreenHost(width=if (it.width.isFinite()) FixedScreenHost(it.width.roundToInt()) else ScreenHostDefaults.Undefined,height=if (it.height.isFinite()) FixedScreenHost(it.height.roundToInt()) else ScreenHostDefaults.Undefined,)
            } else null
            // Nothing is emitted when either side is under half a pixel
            if (host != null) downstream.emit(host)
            Unit
        }
  23 -> {
            val it = value as Constraints
            // Zero constraints emit nothing. A bounded side uses its maximum and an unbounded side
            // becomes Undefined, so a bounded maxWidth of 300 with an unbounded height gives
            // Size(Pixels(300), Undefined).
            val host = if (it.isZero) null else SettingsScreenHost(width=if (it.hasBoundedWidth) FixedScreenHost(it.maxWidth) else ScreenHostDefaults.Undefined,height=if (it.hasBoundedHeight) FixedScreenHost(it.maxHeight) else ScreenHostDefaults.Undefined,)
            if (host != null) downstream.emit(host)
            Unit
        }
  24 -> {
            // A null Restrictions value emits null instead of failing.
            val it = value as Restrictions?
            downstream.emit(it?.agentBaseUrl)
            Unit
        }
  25 -> {
            val it = value as String
            downstream.emit(Validators.isEmail(it))
            Unit
        }
  26 -> {
            val it = value as String
            downstream.emit(Validators.isEmail(it))
            Unit
        }
  27 -> {
            val it = value as String
            // The string first goes through ComposeHelpers.firstNonNullOrEmpty with null as the
            // second argument, and the result is then checked by the email validator.
            downstream.emit(Validators.isEmail(ComposeHelpers.firstNonNullOrEmpty(it, null)))
            Unit
        }
  28 -> {
            val it = value as String
            // An empty or whitespace-only string emits false.
            downstream.emit(it.isNotBlank())
            Unit
        }
  else -> {
            // Each log entity becomes a LogEntry that keeps its time, tag and message in the same
            // order as the input list.
            val it = value as List<LogEntity>
            downstream.emit(it.map {
                // The four source severities map one-to-one onto the levels with the same names.
                LogEntry(it.time, when(it.type) {
                    LogSeverity.INFO  -> LogLevel.INFO
                    LogSeverity.ERROR -> LogLevel.ERROR
                    LogSeverity.WARN  -> LogLevel.WARN
                    LogSeverity.VERBOSE -> LogLevel.VERBOSE
                }, it.tag, it.message)
            })
            Unit
        }
  }
}
