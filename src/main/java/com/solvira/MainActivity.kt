/*
 * Hosts the Compose content and runs startup in onCreate: notification permission and channel
 * setup, a messaging token fetch, a registration observer, the setup-launch flag, deep links,
 * feature flags and a launch log entry. The lateinit handlers are filled by inject(), which the
 * listener registered in init runs during the super.onCreate call inside initViewModel. Deep links
 * reach handleDeeplink from onCreate and onNewIntent, and a remote session link becomes a
 * navigation update. componentManager builds one ActivityComponentManager lazily; initViewModel
 * keeps its saved-state holder and onDestroy clears it.
 */
package com.solvira

import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.ViewModelProvider

import app.branding.loader.BrandingLoader
import app.compose.lambda.LambdaAdapter

import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

import com.google.android.gms.tasks.OnCompleteListener
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder as InjectorProvider
import deeplink.DeeplinkHandler
import featureflag.CheckFeatureFlagUseCase
import handlers.RemoteSessionDeeplink
import holders.ContextHolder

import java.util.Objects
import java.util.regex.Pattern

import kotlinx.coroutines.launch
import app.retry.Logger
import app.navigation.NavigationUseCase
import push.NotificationChannelHelper
import push.NotificationChannelHelper.Companion.notificationChannelInitialize
import push.fetchToken
import registration.RegistrationLifecycleObserver
import registration.RegistrationViewModel
import user.update.ConnectionStateHolder
import app.ui.snackbar.SnackbarManager
import androidx.core.content.ContextCompat

/**
 * Activity that hosts the app's Compose content.
 */
class MainActivity : ComponentActivity(), InjectorProvider {

    /**
     * Like the other lateinit handlers below, set only by inject(); reading one before
     * initViewModel has run throws UninitializedPropertyAccessException.
     */
    lateinit var sessionUseCase: ConnectionStateHolder

    lateinit var notificationHandler: NotificationChannelHelper

    lateinit var mdmHandler: RegistrationViewModel

    internal lateinit var sessionHandler: BrandingLoader

    lateinit var deeplinkHandler: DeeplinkHandler

    lateinit var analyticsHandler: NavigationUseCase

    lateinit var trackingHandler: SnackbarManager

    lateinit var featureFlag: CheckFeatureFlagUseCase

    lateinit var loggingUseCase: Logger

    var sessionViewModel: SavedStateHandleHolder? = null

    companion object {
        const val NONE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Transparent status bar; the navigation bar takes the default light and dark scrims.
        enableEdgeToEdge()
        // Order matters: the super.onCreate inside initViewModel fires the context-available
        // listener, so inject() fills the handlers here and the read on the next lines finds them
        // set.
        initViewModel(savedInstanceState)
        actionBar?.hide()
        // Reading the handler fails early when it has not been injected.
        notificationHandler
        // Channel setup, run when the permission is already granted and on releases before
        // TIRAMISU, which have no runtime notification permission.
        val requestForPermission =
            { notificationChannelInitialize() }
        val permissionLauncher = { permission: String ->
            resultLauncher.launch(permission)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when (ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.POST_NOTIFICATIONS
            )) {
                // 0 is PackageManager.PERMISSION_GRANTED, so a granted permission sets up the
                // channel at once.
                0 -> {
                    requestForPermission.invoke()
                }

                else -> {
                    // When a rationale should be shown nothing is requested, so this onCreate
                    // neither asks nor sets up the channel; otherwise the grant callback in init
                    // does the setup.
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                        permissionLauncher.invoke(Manifest.permission.POST_NOTIFICATIONS)
                    }
                }
            }

        } else {
            requestForPermission.invoke()
        }

        val tokenHandler = notificationHandler
        val messaging = FirebaseMessaging.getInstance()
        // The token is fetched on messaging's own executor. The result reaches tokenHandler
        // through the listener, so onCreate does not wait.
        messaging.token.addOnCompleteListener(OnCompleteListener { task ->
            tokenHandler.scope.launch(tokenHandler.coroutineDispatcher) { tokenHandler.fetchToken(task) }
        })

        lifecycle.addObserver(
            RegistrationLifecycleObserver(
                this,
                mdmHandler
            )
        )

        sessionUseCase.initialized = intent?.getBooleanExtra(
            "com.google.android.apps.work.clouddpc.EXTRA_LAUNCHED_AS_SETUP_ACTION",
            false
        ) ?: false

        handleDeeplink(intent)
        featureFlag.initialize()
        loggingUseCase.logInfo(
            "DEFAULT",
            "Application Launched"
        )

        setContent { LambdaAdapter(this, 28).invoke(currentComposer, 0) }
    }

    override fun onDestroy() {
        super.onDestroy()
        sessionViewModel?.clear()
    }

    override fun onNewIntent(
        intent: Intent
    ) {
        super.onNewIntent(intent)
        // Only the new intent's link is handled; without setIntent, getIntent still returns the
        // launching intent.
        handleDeeplink(intent)
    }

    fun handleDeeplink(
        intent: Intent?
    ) {
        if (intent != null) {
            val data = intent.data
            if (data != null) {
                val handler = deeplinkHandler
                // The marker test ignores the handler, so a marked link always takes the first
                // handler, while an unmarked link or an empty handler list exhausts the iterator
                // and returns.
                val iterator = handler.handlers.iterator()
                var deeplink: RemoteSessionDeeplink
                // Takes the first handler once the link is a remote session link.
                do {
                    if (!iterator.hasNext()) {
                        return
                    }
                    deeplink = iterator.next()
                } while (!data.toString().contains("mdm-ninja-remote"))
                val updateDeeplink = handler.navigationUseCase::updateDeeplink
                // A link without a query yields null here and ends in the error log below.
                val sessionIntent: String? = data.encodedQuery?.let { encodedQuery ->
                    val pattern: Pattern = Pattern.compile("(SESSION_INTENT=[^&]+)")
                    val matcher = pattern.matcher(encodedQuery)
                    // find() takes the first match and substring(15) drops the 15-character
                    // SESSION_INTENT= prefix; the query x=1&SESSION_INTENT=ab%2Fc&y=2 gives
                    // ab%2Fc, still percent-encoded, and an empty value never matches.
                    matcher.takeIf { it.find() }?.group()?.let { match ->
                        match.substring(15, match.length)
                    }
                }
                val logger = deeplink.logger
                if (sessionIntent != null) {
                    // The value is logged only in masked form.
                    logger.logInfo(
                        "MDM_RSP_DEEPLINK",
                        "Starting the Share my screen feature with session intent: " + Logger.mask(sessionIntent)
                    )
                    // Routes to the remote portal session with the extracted value as its only
                    // argument.
                    updateDeeplink(
                        "mdm_remote_portal_session",
                        listOf(sessionIntent),
                        false,
                        false
                    )
                } else {
                    logger.logError(
                        "MDM_RSP_DEEPLINK",
                        "Couldn't get the received session intent."
                    )
                }
            }
        }
    }

    /**
     * Volatile so the unlocked first null check in componentManager sees a manager set by another
     * thread.
     */
    @Volatile
    var hiltComponentManager: ActivityComponentManager? = null
    val lock = Any()
    /**
     * Set before the injection call, so a second context-available dispatch, or a retry after a
     * failed injection, skips injecting.
     */
    var injected = false
    val resultLauncher: ActivityResultLauncher<String>

    // Registers the permission launcher before the activity reaches STARTED.
    init {
        // Injection waits for a context; the listener fires in ComponentActivity.onCreate, not at
        // construction.
        addOnContextAvailableListener { inject() }
        // A granted permission runs the same follow-up as an already granted one.
        resultLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                // A denied request does nothing, so the channel is set up only after a grant.
                notificationChannelInitialize()
            }
        }
    }

    // Sets the handlers from the activity component, once.
    fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as ContextHolder).injectMainActivity(this)
        }
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    override fun componentManager(): ActivityComponentManager {
        if (hiltComponentManager == null) {
            // The second check under the lock makes sure threads racing past the first check
            // create only one manager.
            synchronized(lock) {
                if (hiltComponentManager == null) {
                    hiltComponentManager = ActivityComponentManager(this)
                }
            }
        }
        return hiltComponentManager as ActivityComponentManager
    }

    /**
     * Wraps the default factory together with the activity component's view-model keys.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Holds this activity's super.onCreate call, so onCreate reaches the superclass only through
     * here, once.
     */
    fun initViewModel(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped unless the application holds a component, and then sessionViewModel stays
        // null.
        if (application is GeneratedComponentManager<*>) {
            // The retained holder is kept across configuration changes.
            val holder = componentManager().savedStateHandleHolder
            sessionViewModel = holder
            // An invalid holder is given this activity's default creation extras; a valid one
            // keeps what it has.
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }
}
