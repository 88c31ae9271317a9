package com.solvira

import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.lifecycle.Z_2

import appcomponent.ActivityComponentImpl
import app.branding.loader.BrandingLoader
import callbacks.ResultCallback

import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

import components.InjectorProvider
import compose.ScreenContent
import composition.ComposableLambdaHolder
import content.ContentSetter
import deeplink.DeeplinkHandler
import di.EventParcel
import entrypoint.EntryPointAccessor
import featureflag.CheckFeatureFlagUseCase
import handlers.RemoteSessionDeeplink
import holders.FloatBuffer

import java.util.Objects
import java.util.regex.Pattern

import listeners.ContextListener
import app.retry.Logger
import managers.ComponentManager
import managers.RetainedComponentViewModel
import app.navigation.NavigationUseCase
import push.NotificationChannelHelper
import permissions.PermissionRequest
import provider.ViewModelLookup
import registration.RegistrationLifecycleObserver
import registration.RegistrationViewModel
import user.update.ConnectionStateHolder
import app.ui.snackbar.SnackbarManager
import support.ProjectionFactory
import androidx.core.content.ContextCompat
import viewmodel.ComponentViewModelFactory
import viewmodel.KeyedViewModelFactory
import viewmodel.ViewModelFactoryEntryPoint

/**
 * Activity that hosts the app's Compose content.
 */
class MainActivity : ComponentActivity(), InjectorProvider {

    lateinit var sessionUseCase: ConnectionStateHolder

    lateinit var notificationHandler: NotificationChannelHelper

    lateinit var mdmHandler: RegistrationViewModel

    lateinit var sessionHandler: BrandingLoader

    lateinit var deeplinkHandler: DeeplinkHandler

    lateinit var analyticsHandler: NavigationUseCase

    lateinit var trackingHandler: SnackbarManager

    lateinit var featureFlag: CheckFeatureFlagUseCase

    lateinit var loggingUseCase: Logger

    var sessionViewModel: FloatBuffer? = null

    companion object {
        const val NONE = 0
    }

    /**
     * Window styling is applied before initViewModel, which is where super.onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Transparent status bar; the navigation bar takes the default light and dark scrims.
        enableEdgeToEdge()
        // The lateinit handlers below are read only after this call, because it runs
        // super.onCreate.
        initViewModel(savedInstanceState)
        actionBar?.hide()
        // Reading the handler fails early when it has not been injected.
        notificationHandler
        val requestForPermission =
            ProjectionFactory(
                this@MainActivity, 6
            )
        val permissionLauncher = PermissionRequest(
            this@MainActivity,
            6
        )
        // POST_NOTIFICATIONS is a runtime permission only from API 33. On older devices the
        // follow-up runs directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when (ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.POST_NOTIFICATIONS
            )) {
                // 0 is the granted result, so the follow-up runs without asking.
                0 -> {
                    requestForPermission.invoke()
                }

                else -> {
                    // When a rationale should be shown, nothing is requested or run here.
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                        permissionLauncher.invoke(Manifest.permission.POST_NOTIFICATIONS)
                    }
                }
            }

        } else {
            requestForPermission.invoke()
        }

        val tokenHandler = notificationHandler
        val messaging = FirebaseMessaging.getInstance(FirebaseApp.getInstance())
        // The token is fetched on messaging's own executor. The result reaches tokenHandler
        // through the listener, so onCreate does not wait.
        messaging.token.addOnCompleteListener(ResultCallback(tokenHandler, 26))

        lifecycle.addObserver(
            RegistrationLifecycleObserver(
                this,
                mdmHandler
            )
        )

        // A missing intent and a missing extra both count as false.
        sessionUseCase.initialized = intent?.getBooleanExtra(
            "com.google.android.apps.work.clouddpc.EXTRA_LAUNCHED_AS_SETUP_ACTION",
            false
        ) ?: false

        // Covers the launching intent. Later intents to this same instance arrive through
        // onNewIntent.
        handleDeeplink(intent)
        featureFlag.initialize()
        loggingUseCase.logInfo(
            "DEFAULT",
            "Application Launched"
        )

        // Content is set last, after every handler above has been prepared.
        ContentSetter.setContent(
            this,
            ComposableLambdaHolder(1732992921, ScreenContent(this, 28), true)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The retained holder drops these extras. initViewModel sets them again only when they are
        // null.
        sessionViewModel?.creationExtras = null
    }

    override fun onNewIntent(
        intent: Intent
    ) {
        super.onNewIntent(intent)
        handleDeeplink(intent)
    }

    fun handleDeeplink(
        intent: Intent?
    ) {
        // A null intent, or an intent without data, is ignored.
        if (intent != null) {
            val data = intent.data
            if (data != null) {
                val handler = deeplinkHandler
                val iterator = handler.handlers.iterator()
                var deeplink: RemoteSessionDeeplink
                // Takes the first handler once the link is a remote session link.
                do {
                    // With no registered handlers, even a matching link is dropped.
                    if (!iterator.hasNext()) {
                        return
                    }
                    deeplink = iterator.next()
                } while (!data.toString().contains("mdm-ninja-remote"))
                val updateDeeplink = handler.navigationUseCase::updateDeeplink
                // Example: the query "a=1&SESSION_INTENT=xyz&b=2" gives the match
                // "SESSION_INTENT=xyz", and dropping its 15-character prefix leaves "xyz". An
                // absent query or an empty value yields null.
                val sessionIntent: String? = data.encodedQuery?.let { encodedQuery ->
                    val pattern: Pattern = Pattern.compile("(SESSION_INTENT=[^&]+)")
                    val matcher = pattern.matcher(encodedQuery)
                    matcher.takeIf { it.find() }?.group()?.let { match ->
                        match.substring(15, match.length)
                    }
                }
                val logger = deeplink.logger
                if (sessionIntent != null) {
                    logger.logInfo(
                        "MDM_RSP_DEEPLINK",
                        "Starting the Share my screen feature with session intent: " + Logger.mask(sessionIntent)
                    )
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

    @Volatile
    var hiltComponentManager: ComponentManager? = null
    val lock = Any()
    var injected = false
    val resultLauncher: ActivityResultLauncher<String>

    // Registers the permission launcher before the activity reaches STARTED.
    init {
        addOnContextAvailableListener(ContextListener(this, 1))
        resultLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), ResultCallback(this, 28))
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    fun componentManager(): ComponentManager {
        if (hiltComponentManager == null) {
            synchronized(lock) {
                if (hiltComponentManager == null) {
                    hiltComponentManager = ComponentManager(this)
                }
            }
        }
        return hiltComponentManager as ComponentManager
    }

    /**
     * Wraps the default factory together with the entry point's view-model keys. requireNonNull
     * throws if super returns null.
     */
    override fun defaultViewModelFactory(): Z_2 {
        val defaultFactory = super.defaultViewModelFactory()
        val entryPoint =
            EntryPointAccessor.get(ViewModelFactoryEntryPoint::class.java, this) as ActivityComponentImpl
        val viewModelKeys = entryPoint.viewModelKeys()
        val componentBuilder = EventParcel(2, entryPoint.appComponent, entryPoint.activityComponent)
        return KeyedViewModelFactory(viewModelKeys, Objects.requireNonNull(defaultFactory), componentBuilder)
    }

    fun initViewModel(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped unless the application is an InjectorProvider, and then sessionViewModel stays
        // null.
        if (application is InjectorProvider) {
            val retainedComponentManager = componentManager().owner as ComponentManager
            val appComponent = retainedComponentManager.activity
            val activityComponent = retainedComponentManager.owner as ComponentActivity
            val activityRetainedLifecycle = ComponentViewModelFactory(activityComponent, 1)
            val activityRetainedViewModelStore = appComponent.viewModelStore()
            val savedStateHandleCreator = appComponent.defaultCreationExtras()
            val viewModelFactory = ViewModelLookup(
                activityRetainedViewModelStore,
                activityRetainedLifecycle,
                savedStateHandleCreator
            )
            val novaViewModelKClass = RetainedComponentViewModel::class
            val name = novaViewModelKClass.qualifiedName
            if (name == null) {
                throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            } else {
                // Uses ViewModelProvider's default key format, so every call within the same store
                // returns the same retained instance.
                val localViewModel: RetainedComponentViewModel =
                    viewModelFactory.get(
                        novaViewModelKClass,
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:$name"
                    ) as RetainedComponentViewModel
                val holder = localViewModel.holder
                sessionViewModel = holder
                // Existing extras are kept, so only a cleared or new holder gets this activity's
                // defaults.
                if (holder.creationExtras == null) {
                    holder.creationExtras = defaultCreationExtras()
                }
            }
        }
    }
}
