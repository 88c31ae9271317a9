/*
 * Builds the objects of the dependency graph by number: get switches on index and constructs the
 * matching object, pulling each collaborator from the other providers held by the AppDependencies
 * component and casting it to the expected type. Construction recurses through those providers, so
 * asking for RegistrationViewModel can pull in use cases, repositories, the MDM Retrofit service
 * and the Room and DataStore stores beneath them. This class caches nothing: each get call runs
 * its case again, including creating a fresh CoroutineScope where one is needed, so any reuse
 * depends on how the component wraps these providers. Most remote APIs follow one buildApiService
 * recipe, and most repository cases wrap the matching API case. An index with no case throws
 * AssertionError.
 */
package app.di

import android.content.Context
import android.content.RestrictionsManager
import android.media.projection.MediaProjectionManager
import android.telephony.TelephonyManager
import android.webkit.WebSettings
import com.google.android.gms.location.LocationServices
import connection.ConnectionStatusHolder as AssistSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope as AppScope
import kotlinx.coroutines.CoroutineScope
import com.solvira.attachment.data.repository.AttachmentRepository
import app.attachment.AttachmentApi
import app.branding2.BrandingSource as BrandingData
import app.branding2.BrandingSerializer
import app.branding.loader.BrandingLoader
import streaming.StreamingHandler as ScreenCaptureService
import com.solvira.log.data.local.database.LoggingDatabase
import com.solvira.mdm.data.local.database.MDMDatabase
import retrofit2.Retrofit
import config.CommonBuildConfig
import kotlinx.coroutines.SupervisorJob
import retrofit2.converter.gson.GsonConverterFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.device3.DeviceStore
import device.enduser.EndUserNodeApi
import app.device2.DeviceItem
import kotlinx.coroutines.flow.MutableStateFlow
import devicenodes.DeviceNodesRepository
import diagnostics.LogReporter
import app.environment.presets.environments
import app.datastore.PreferencesRepository as EnvironmentUseCase
import app.environment.flow.CredentialStore as EnvironmentPreferences
import envprefs.EnvironmentSerializer
import featureflag.CheckFeatureFlagUseCase
import files.DataFileProducer
import app.datastore3.CorruptionFallback
import okhttp3.OkHttpClient
import dagger.internal.Provider
import app.data.network.buildApiService
import app.data.network.checkProvidesNotNull
import app.agent.ServerUrlProvider
import interceptors.SessionExpiryHandler
import interceptors.SessionTokenProvider
import java.util.concurrent.TimeUnit
import com.google.gson.Gson
import kbapi.KnowledgeBaseService
import knowledgebase.KnowledgeBaseRepository
import links.EnvironmentLinks
import app.location.tracking.LocationHandler
import com.google.android.gms.location.FusedLocationProviderClient as LocationProviderClient
import logstore.LogDao
import app.retry.Logger
import auth.api.AuthApi as LoginRepository
import login.api.MobileAuthApi as LoginApi
import app.log.repository.LogRepository
import app.mdm.session.ClientInfoSource
import app.mdm.session.EnvironmentManager
import app.mdm.session.LocationProvider as LatestLocationUseCase
import app.mdm.session.LoginService
import app.mdm.session.RegistrationRepository
import app.mdm.session.CyvoNiaSessionService
import app.mdm.session.RestrictionsReader as RestrictionsUseCase
import app.mdm.session.RequestSender as SendLocationsUseCase
import app.mdm.session.SessionKeyProvider as SessionUseCase
import okhttp3.Authenticator as MdmAuthenticator
import app.network2.RetryInterceptor as MdmInterceptor
import app.network2.MdmRequestInterceptor
import app.network2.MdmApi as MdmService
import mdm.data.dao.ClientDao
import mdm.data.dao.LocationDao
import mdmremote.MdmRepository
import repository.client.ApiClient
import mfa.MfaSwitchRepository
import mfa.api.MfaSwitchApi
import handlers.RemoteSessionDeeplink as NavigationAdapter
import app.navigation.NavigationUseCase
import deeplink.DeeplinkHandler as NavigationViewModel
import app.network.ApiClient as NoteRepository
import app.notes.api.TicketNoteApi as NotesApi
import app.permission.LocationPermissionHelper
import androidx.room.Room
import phone.PhoneInfo
import push.NotificationChannelHelper
import registration.RegistrationViewModel
import holder.ConfigHolder as RemoteAccessRepository
import app.network.UrlFetcher as RemoteAccessService
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfig
import remotehosts.RemoteAccessUrl
import app.rpc.WampClient as RpcClient
import io.crossbar.autobahn.wamp.Session as RpcSession
import user.update.UploadFlags as UserDataStore
import user.update.ConnectionStateHolder as UserSessionUseCase
import remote.RemoteAuthApi as SettingsRepository
import settings.api.AccountApi as SettingsService
import sharedprefs.PreferencesFileProducer
import androidx.datastore.preferences.SharedPreferencesMigration
import app.ui.snackbar.SnackbarManager
import wrappers.CyvoNiaApi as StreamingRepository
import portal.PortalApi as StreamingService
import app.api.SupportApi as SupportRepository
import supportapi.SupportService
import ticketing.TicketingRepository
import ticketing.TicketApi as TicketingService
import user.store.UserStoreSerializer as UserDataSerializer
import com.solvira.proto.EnvironmentSettings
import com.solvira.proto.StoredUser
import com.solvira.proto.branding.Branding
import androidx.datastore.preferences.core.Preferences

/** Creates the dependency selected by [index] each time [get] is called. */
class ServiceFactory(
    @JvmField val component: AppDependencies,
    @JvmField val index: Int,
) : Provider<Any> {
    /**
     * Returns Any, so every consumer casts back, as the cases here do with `as` on each component
     * provider; a provider that yields another type makes that cast throw ClassCastException when
     * the case runs. Most cases construct a new object on each call, while cases 3, 17 and 80
     * return what Context.getSystemService or FirebaseRemoteConfig.getInstance hands back.
     */
    override fun get(): Any {
        // Used only as the starting value in case 48; emptyList<Nothing>() fits List<DeviceItem>?
        // because Kotlin's List is covariant in its element type.
        val emptyItems = emptyList<Nothing>()
        return when (index) {
            // Returns a new IndexedFactory bound to this provider and the number 0 instead of a
            // finished service; case 33 does the same with the number 1.
            0 -> IndexedFactory(this, 0)

            // Builds the registration view model from nine collaborators fetched from the
            // component, plus an IO scope and the application, in the constructor order shown.
            // Within this factory, those collaborators are built by cases 2, 12, 18, 26, 27, 28,
            // 29, 30 and 4.
            1 -> {
                val restrictionsUseCase = component.restrictionsUseCase.get() as RestrictionsUseCase
                val environmentManager = component.environmentManager.get() as EnvironmentManager
                val clientInfoSource = component.clientInfoSource.get() as ClientInfoSource
                val sessionUseCase = component.sessionUseCase.get() as SessionUseCase
                val registrationRepository = component.registrationRepository.get() as RegistrationRepository
                val sendLocationsUseCase = component.sendLocationsUseCase.get() as SendLocationsUseCase
                val loginService = component.loginService.get() as LoginService
                val locationHandler = component.locationHandler.get() as LocationHandler
                val logger = component.logger.get() as Logger
                val dispatcher = Dispatchers.IO
                checkProvidesNotNull(dispatcher)
                val application = component.applicationModule.application
                checkProvidesNotNull(application)
                // A fresh SupervisorJob on Dispatchers.IO, owned by the view model: a failing
                // child coroutine does not cancel its siblings, and nothing in this factory ever
                // cancels the scope.
                val scope = CoroutineScope(dispatcher + SupervisorJob())
                RegistrationViewModel(
                    restrictionsUseCase,
                    environmentManager,
                    clientInfoSource,
                    sessionUseCase,
                    registrationRepository,
                    sendLocationsUseCase,
                    loginService,
                    locationHandler,
                    logger,
                    scope,
                    application,
                )
            }

            // Passes the application's package name first, then the RestrictionsManager from case
            // 3, then the logger, matching the RestrictionsUseCase constructor order.
            2 -> {
                val context: Context = component.applicationModule.application
                checkProvidesNotNull(context)
                val manager = component.restrictionsManager.get() as RestrictionsManager
                val logger = component.logger.get() as Logger
                val packageName = context.packageName
                RestrictionsUseCase(packageName, manager, logger)
            }

            // The non-null `as` cast means a null from getSystemService throws here, so case 2
            // never receives null; case 57 instead tolerates a missing service with `as?`.
            3 -> {
                val context: Context = component.applicationModule.application
                checkProvidesNotNull(context)
                context.getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager
            }

            // Logger depends on LogRepository and the user session holder. Within this factory,
            // those come from case 6, which uses the DAO from case 7 over the Room database from
            // case 8, and from case 9, which reads the StoredUser DataStore built by case 11.
            // Creating a logger can therefore trigger construction of both stores.
            4 -> {
                val application = component.applicationModule.application
                checkProvidesNotNull(application)
                val dispatcher = Dispatchers.IO
                checkProvidesNotNull(dispatcher)
                val buildConfig = component.commonBuildConfig.get() as CommonBuildConfig
                val repository = component.logRepository.get() as LogRepository
                val userSessionUseCase = component.userSessionUseCase.get() as UserSessionUseCase
                // Gives the logger its own IO supervisor scope, so its background work does not
                // share a job with any other object built here.
                val scope = CoroutineScope(dispatcher + SupervisorJob())
                Logger(application, scope, buildConfig, repository, userSessionUseCase)
            }

            5 -> CommonBuildConfig()

            // The repository depends only on the DAO, not on the database, so tests can hand in
            // any LogDao.
            6 -> LogRepository(component.logDao.get() as LogDao)

            // Does not build a database itself; it takes the DAO from whichever LoggingDatabase
            // the component supplies.
            7 -> {
                val database = component.loggingDatabase.get() as LoggingDatabase
                val logDao = database.logDao()
                checkProvidesNotNull(logDao)
                logDao
            }

            // The Room database file is named "logging". fallbackToDestructiveMigration changes
            // the builder in place and returns that same builder, so the result does not need
            // reassigning. If the schema version changes without a registered migration, Room
            // drops and recreates the tables, discarding stored log rows, instead of failing to
            // open.
            8 -> {
                val application = component.applicationModule.application
                checkProvidesNotNull(application)
                val builder = Room.databaseBuilder(application, LoggingDatabase::class.java, "logging")
                builder.fallbackToDestructiveMigration()
                builder.build() as LoggingDatabase
            }

            // The session chain runs in three layers: this use case, then UserDataStore from case
            // 10, then the typed StoredUser DataStore from case 11.
            9 -> UserSessionUseCase(component.userDataStore.get() as UserDataStore)

            10 -> UserDataStore(component.userKeyValueStore.get() as DataStore<StoredUser>)

            // Creates a typed DataStore for StoredUser, using UserDataSerializer and a file
            // location from DataFileProducer with the number 4. DataStore allows only one active
            // instance per file in a process, so this case may be resolved only once while the
            // store is in use.
            11 -> {
                val application = component.applicationModule.application
                checkProvidesNotNull(application)
                val serializer = UserDataSerializer
                val dispatcher = Dispatchers.IO
                // The store runs its reads and writes in this IO scope; cancelling the job would
                // leave the store unable to serve further reads or writes, and nothing in this
                // factory cancels it.
                val job = SupervisorJob()
                DataStoreFactory.create(
                    serializer,
                    scope = CoroutineScope(dispatcher + job),
                    produceFile = DataFileProducer(application, 4),
                )
            }

            // Combines managed restrictions (case 2), the environment preferences use case (case
            // 13) and the feature-flag check (case 16) with its own IO supervisor scope and the
            // logger. Its baseUrl property is read on demand by the lambdas in cases 23 and 75.
            12 -> {
                val restrictionsUseCase = component.restrictionsUseCase.get() as RestrictionsUseCase
                val environmentUseCase = component.environmentUseCase.get() as EnvironmentUseCase
                val checkFeatureFlagUseCase = component.checkFeatureFlagUseCase.get() as CheckFeatureFlagUseCase
                val dispatcher = Dispatchers.IO
                checkProvidesNotNull(dispatcher)
                val logger = component.logger.get() as Logger
                val scope = CoroutineScope(dispatcher + SupervisorJob())
                EnvironmentManager(restrictionsUseCase, environmentUseCase, checkFeatureFlagUseCase, scope, logger)
            }

            // The environment chain runs from this use case to EnvironmentPreferences (case 14)
            // and then to the EnvironmentSettings DataStore (case 15).
            13 -> EnvironmentUseCase(component.environmentPreferences.get() as EnvironmentPreferences)

            14 -> EnvironmentPreferences(component.environmentKeyValueStore.get() as DataStore<EnvironmentSettings>)

            // Follows the same pattern as case 11, but for EnvironmentSettings with
            // EnvironmentSerializer and DataFileProducer given 1; the one-active-instance-per-file
            // rule applies here as well.
            15 -> {
                val application = component.applicationModule.application
                checkProvidesNotNull(application)
                val serializer = EnvironmentSerializer
                val dispatcher = Dispatchers.IO
                val job = SupervisorJob()
                DataStoreFactory.create(
                    serializer,
                    scope = CoroutineScope(dispatcher + job),
                    produceFile = DataFileProducer(application, 1),
                )
            }

            // The feature-flag check reads the remote config from case 17 and the same environment
            // use case type that EnvironmentManager receives.
            16 -> CheckFeatureFlagUseCase(
                component.remoteConfig.get() as RemoteConfig,
                component.environmentUseCase.get() as EnvironmentUseCase,
            )

            // FirebaseRemoteConfig.getInstance returns the instance tied to the default Firebase
            // app, so repeated calls yield the same object even though this provider keeps
            // nothing. It throws IllegalStateException if Firebase has not been initialised before
            // the first call.
            17 -> {
                val remoteConfig: RemoteConfig = RemoteConfig.getInstance()
                remoteConfig
            }

            // Pairs the MDM ApiClient from case 19 with the device preferences wrapper from case
            // 24.
            18 -> ClientInfoSource(
                component.apiClient.get() as ApiClient,
                component.deviceStore.get() as DeviceStore,
            )

            // Takes both MDM DAOs, which cases 20 and 22 read from the MDMDatabase provider,
            // together with the Retrofit service from case 23.
            19 -> ApiClient(
                component.clientDao.get() as ClientDao,
                component.locationDao.get() as LocationDao,
                component.mdmService.get() as MdmService,
            )

            20 -> {
                val database = component.mdmDatabase.get() as MDMDatabase
                val clientDao = database.clientDao()
                checkProvidesNotNull(clientDao)
                clientDao
            }

            // The Room database named "mdm" is built without fallbackToDestructiveMigration,
            // unlike case 8. After a schema version bump, opening it requires a registered
            // migration, otherwise Room throws.
            21 -> {
                val application = component.applicationModule.application
                checkProvidesNotNull(application)
                Room.databaseBuilder(application, MDMDatabase::class.java, "mdm").build() as MDMDatabase
            }

            22 -> {
                val database = component.mdmDatabase.get() as MDMDatabase
                val locationDao = database.locationDao()
                checkProvidesNotNull(locationDao)
                locationDao
            }

            // Builds the MDM Retrofit service, which reaches ApiClient (case 19) and MdmRepository
            // (case 66). Retrofit receives a fixed base URL here, while the first
            // MdmRequestInterceptor receives urlSource, a lambda that reads
            // environmentManager.baseUrl each time it runs rather than once at build time.
            23 -> {
                val environmentManager = component.environmentManager.get() as EnvironmentManager
                val networkInterceptor = AppDependencies.networkInterceptor(component)
                val buildConfig = component.commonBuildConfig.get() as CommonBuildConfig
                val application = component.applicationModule.application
                checkProvidesNotNull(application)
                // Returns the system WebView's default user-agent string. It loads WebView code,
                // so the call can be slow, and this case runs it each time the service is built.
                val userAgent = WebSettings.getDefaultUserAgent(application)
                checkProvidesNotNull(userAgent)
                val urlSource = { environmentManager.baseUrl }
                val apiBuilder = Retrofit.Builder()
                apiBuilder.baseUrl("https://portal.example/ws/")
                val jsonMapper = Gson()
                val converterFactory = GsonConverterFactory.create(jsonMapper)
                apiBuilder.addConverterFactory(converterFactory)
                val clientBuilder = OkHttpClient.Builder()
                // Read and connect timeouts are 30 seconds each; the write timeout keeps OkHttp's
                // 10-second default, and no overall call timeout is set.
                val unit = TimeUnit.SECONDS
                clientBuilder.readTimeout(30L, unit)
                clientBuilder.connectTimeout(30L, unit)
                // Authenticator.NONE never supplies credentials, so OkHttp hands a 401 reply back
                // to the caller instead of retrying the request.
                clientBuilder.authenticator(MdmAuthenticator.NONE)
                // OkHttp runs application interceptors in the order they are added, each seeing
                // the request as changed by the ones before it. The order here is the URL-source
                // interceptor, then the build-config and user-agent one, then MdmInterceptor, and
                // last the shared network interceptor, which sees the request after all earlier
                // changes.
                clientBuilder.addInterceptor(MdmRequestInterceptor(urlSource))
                clientBuilder.addInterceptor(MdmRequestInterceptor(buildConfig, userAgent))
                clientBuilder.addInterceptor(MdmInterceptor())
                clientBuilder.addInterceptor(networkInterceptor)
                apiBuilder.client(clientBuilder.build())
                // Retrofit checks each interface method's annotations when that method is first
                // called unless eager validation is enabled, so a bad MdmService declaration fails
                // at use, not here.
                apiBuilder.build().create(MdmService::class.java) as MdmService
            }

            // Wraps the Preferences DataStore built in case 25; DeviceStore also serves cases 18
            // and 34.
            24 -> DeviceStore(component.deviceKeyValueStore.get() as DataStore<Preferences>)

            // Builds a Preferences DataStore for device settings. When the file cannot be parsed,
            // ReplaceFileCorruptionHandler calls CorruptionFallback and writes the Preferences it
            // returns over the file, so reads continue instead of failing.
            // SharedPreferencesMigration copies the keys of the SharedPreferences file "device"
            // into this store on first access and, by default, deletes that file afterwards.
            25 -> {
                val application = component.applicationModule.application
                checkProvidesNotNull(application)
                val corruptionAction = CorruptionFallback()
                val corruptionHandler = ReplaceFileCorruptionHandler(corruptionAction)
                val migrations = listOf(SharedPreferencesMigration(application, "device"))
                val dispatcher = Dispatchers.IO
                val job = SupervisorJob()
                val scope = CoroutineScope(dispatcher + job)
                // The file comes from PreferencesFileProducer with 1; as with the typed stores,
                // only one DataStore may be active for this file per process.
                val fileProducer = PreferencesFileProducer(application, 1)
                PreferenceDataStoreFactory.create(corruptionHandler, migrations, scope, fileProducer)
            }

            26 -> SessionUseCase(component.apiClient.get() as ApiClient)

            // Passes apiClient, clientInfoSource, buildConfig and logger in that order; case 29
            // builds LoginService from the same four inputs in the same order.
            27 -> {
                val apiClient = component.apiClient.get() as ApiClient
                val clientInfoSource = component.clientInfoSource.get() as ClientInfoSource
                val buildConfig = component.commonBuildConfig.get() as CommonBuildConfig
                val logger = component.logger.get() as Logger
                RegistrationRepository(apiClient, clientInfoSource, buildConfig, logger)
            }

            28 -> SendLocationsUseCase(
                component.apiClient.get() as ApiClient,
                component.sessionUseCase.get() as SessionUseCase,
            )

            29 -> {
                val apiClient = component.apiClient.get() as ApiClient
                val clientInfoSource = component.clientInfoSource.get() as ClientInfoSource
                val buildConfig = component.commonBuildConfig.get() as CommonBuildConfig
                val logger = component.logger.get() as Logger
                LoginService(apiClient, clientInfoSource, buildConfig, logger)
            }

            // LocationHandler receives the fused location client from case 31, a
            // LocationPermissionHelper built here from the application, the application again as
            // its context, an IO supervisor scope and the bare IO dispatcher.
            30 -> {
                val locationClient = component.locationProviderClient.get() as LocationProviderClient
                val latestLocationUseCase = component.latestLocationUseCase.get() as LatestLocationUseCase
                val logger = component.logger.get() as Logger
                val applicationModule = component.applicationModule
                val application = applicationModule.application
                checkProvidesNotNull(application)
                val permissionHelper = LocationPermissionHelper(application)
                val context = applicationModule.application
                checkProvidesNotNull(context)
                val dispatcher = Dispatchers.IO
                checkProvidesNotNull(dispatcher)
                val scope = CoroutineScope(dispatcher + SupervisorJob())
                LocationHandler(locationClient, logger, permissionHelper, context, scope, dispatcher)
            }

            // Returns a client bound to the application context, so it outlives any single screen
            // rather than holding an Activity.
            31 -> {
                val application = component.applicationModule.application
                checkProvidesNotNull(application)
                LocationServices.getFusedLocationProviderClient(application)
            }

            32 -> LatestLocationUseCase(component.apiClient.get() as ApiClient)

            33 -> IndexedFactory(this, 1)

            // NotificationChannelHelper reads device preferences from case 24 and receives both an
            // IO supervisor scope and the IO dispatcher itself.
            34 -> {
                val deviceStore = component.deviceStore.get() as DeviceStore
                val dispatcher = Dispatchers.IO
                checkProvidesNotNull(dispatcher)
                val scope = CoroutineScope(dispatcher + SupervisorJob())
                NotificationChannelHelper(deviceStore, scope, dispatcher)
            }

            // The branding loader combines stored branding from case 36 with managed restrictions
            // from case 2 and gets its own IO scope plus the dispatcher.
            35 -> {
                val brandingData = component.brandingData.get() as BrandingData
                val restrictionsUseCase = component.restrictionsUseCase.get() as RestrictionsUseCase
                val dispatcher = Dispatchers.IO
                checkProvidesNotNull(dispatcher)
                val scope = CoroutineScope(dispatcher + SupervisorJob())
                BrandingLoader(brandingData, restrictionsUseCase, scope, dispatcher)
            }

            36 -> BrandingData(component.brandingKeyValueStore.get() as DataStore<Branding>)

            // A typed DataStore<Branding> using BrandingSerializer. Unlike cases 11 and 15, it
            // takes its file from PreferencesFileProducer, the class case 25 uses, here with the
            // number 2.
            37 -> {
                val application = component.applicationModule.application
                checkProvidesNotNull(application)
                val serializer = BrandingSerializer
                val dispatcher = Dispatchers.IO
                val job = SupervisorJob()
                DataStoreFactory.create(
                    serializer,
                    scope = CoroutineScope(dispatcher + job),
                    produceFile = PreferencesFileProducer(application, 2),
                )
            }

            // The view model's first argument is a list of adapters. Here the list holds a single
            // NavigationAdapter built with the logger, followed by the navigation use case from
            // case 39.
            38 -> {
                val logger = component.logger.get() as Logger
                val adapter = NavigationAdapter(logger)
                val host = listOf(adapter)
                val navigationUseCase = component.navigationUseCase.get() as NavigationUseCase
                NavigationViewModel(host, navigationUseCase)
            }

            39 -> NavigationUseCase()

            // SnackbarManager runs on the application scope from case 41 rather than on a scope of
            // its own.
            40 -> SnackbarManager(component.appScope.get() as AppScope)

            // An application-wide scope on Dispatchers.Default with a SupervisorJob, so one failed
            // child does not cancel the rest. Each call creates a new scope, so SnackbarManager
            // and the session expiry handlers share one only if the component reuses a single
            // instance.
            41 -> CoroutineScope(SupervisorJob() + Dispatchers.Default)

            42 -> AttachmentRepository(component.attachmentApi.get() as AttachmentApi)

            // This recipe is shared by cases 43, 45, 47, 52, 56, 62, 71, 73 and 75:
            // environments.first().url as the starting base URL, a numbered ServerUrlProvider over
            // the environment use case, a SessionTokenProvider and SessionExpiryHandler over the
            // user session, and the shared network interceptor. environments.first() throws
            // NoSuchElementException if that preset list is empty.
            43 -> {
                val buildConfig = component.commonBuildConfig.get() as CommonBuildConfig
                val userSessionUseCase = component.userSessionUseCase.get() as UserSessionUseCase
                val environmentUseCase = component.environmentUseCase.get() as EnvironmentUseCase
                val appScope = component.appScope.get() as AppScope
                // The network interceptor is obtained through AppDependencies.networkInterceptor
                // on every build, not through a component provider.
                val networkInterceptor = AppDependencies.networkInterceptor(component)
                val urlProvider = ServerUrlProvider(1, environmentUseCase)
                val tokenProvider = SessionTokenProvider(userSessionUseCase, 1)
                val expiryHandler = SessionExpiryHandler(appScope, userSessionUseCase, 1)
                val service = buildApiService(
                    environments.first().url,
                    urlProvider,
                    buildConfig,
                    tokenProvider,
                    expiryHandler,
                    networkInterceptor,
                ).create(AttachmentApi::class.java) as AttachmentApi
                checkProvidesNotNull(service)
                service
            }

            // The notes repository wraps the notes API built by case 45.
            44 -> NoteRepository(component.notesApi.get() as NotesApi)

            45 -> {
                val buildConfig = component.commonBuildConfig.get() as CommonBuildConfig
                val userSessionUseCase = component.userSessionUseCase.get() as UserSessionUseCase
                val environmentUseCase = component.environmentUseCase.get() as EnvironmentUseCase
                val appScope = component.appScope.get() as AppScope
                val networkInterceptor = AppDependencies.networkInterceptor(component)
                val urlProvider = ServerUrlProvider(6, environmentUseCase)
                val tokenProvider = SessionTokenProvider(userSessionUseCase, 6)
                val expiryHandler = SessionExpiryHandler(appScope, userSessionUseCase, 6)
                val service = buildApiService(
                    environments.first().url,
                    urlProvider,
                    buildConfig,
                    tokenProvider,
                    expiryHandler,
                    networkInterceptor,
                ).create(NotesApi::class.java) as NotesApi
                checkProvidesNotNull(service)
                service
            }

            46 -> TicketingRepository(component.ticketingService.get() as TicketingService)

            // Builds the ticketing API with the same buildApiService recipe as case 43; case 46
            // wraps it in TicketingRepository.
            47 -> {
                val buildConfig = component.commonBuildConfig.get() as CommonBuildConfig
                val environmentUseCase = component.environmentUseCase.get() as EnvironmentUseCase
                val userSessionUseCase = component.userSessionUseCase.get() as UserSessionUseCase
                val appScope = component.appScope.get() as AppScope
                val networkInterceptor = AppDependencies.networkInterceptor(component)
                val urlProvider = ServerUrlProvider(11, environmentUseCase)
                val tokenProvider = SessionTokenProvider(userSessionUseCase, 8)
                val expiryHandler = SessionExpiryHandler(appScope, userSessionUseCase, 9)
                val service = buildApiService(
                    environments.first().url,
                    urlProvider,
                    buildConfig,
                    tokenProvider,
                    expiryHandler,
                    networkInterceptor,
                ).create(TicketingService::class.java) as TicketingService
                checkProvidesNotNull(service)
                service
            }

            // A holder for the device item list that starts at an empty list rather than null, so
            // the first value a collector receives is []. The nullable type still allows null to
            // be set later. Each call creates a new flow, so writers and readers see each other's
            // updates only if they receive the same instance.
            48 -> {
                val useCase = MutableStateFlow<List<DeviceItem>?>(emptyItems)
                useCase
            }

            49 -> RemoteAccessRepository(component.remoteAccessService.get() as RemoteAccessService)

            // The remote access service takes its address from RemoteAccessUrl.instance and passes
            // null for both the token provider and the expiry handler, unlike the other
            // buildApiService cases.
            50 -> {
                val buildConfig = component.commonBuildConfig.get() as CommonBuildConfig
                val networkInterceptor = AppDependencies.networkInterceptor(component)
                val remoteAccessUrl = RemoteAccessUrl.instance
                val service = buildApiService(
                    environments.first().url,
                    remoteAccessUrl,
                    buildConfig,
                    null,
                    null,
                    networkInterceptor,
                ).create(RemoteAccessService::class.java) as RemoteAccessService
                checkProvidesNotNull(service)
                service
            }

            51 -> DeviceNodesRepository(component.endUserNodeApi.get() as EndUserNodeApi)

            // Builds the end-user node API with the shared recipe; case 51 wraps it in
            // DeviceNodesRepository.
            52 -> {
                val buildConfig = component.commonBuildConfig.get() as CommonBuildConfig
                val environmentUseCase = component.environmentUseCase.get() as EnvironmentUseCase
                val userSessionUseCase = component.userSessionUseCase.get() as UserSessionUseCase
                val appScope = component.appScope.get() as AppScope
                val networkInterceptor = AppDependencies.networkInterceptor(component)
                val urlProvider = ServerUrlProvider(10, environmentUseCase)
                val tokenProvider = SessionTokenProvider(userSessionUseCase, 7)
                val expiryHandler = SessionExpiryHandler(appScope, userSessionUseCase, 8)
                val service = buildApiService(
                    environments.first().url,
                    urlProvider,
                    buildConfig,
                    tokenProvider,
                    expiryHandler,
                    networkInterceptor,
                ).create(EndUserNodeApi::class.java) as EndUserNodeApi
                checkProvidesNotNull(service)
                service
            }

            // Returns a string resource looked up by its generated numeric id. The text follows
            // the application's configuration, such as locale, at the moment this provider runs.
            // Cases 54, 58, 59, 60, 63, 64 and 81 work the same way with other ids.
            53 -> {
                val context: Context = component.applicationModule.application
                checkProvidesNotNull(context)
                context.getString(2131821075)
            }

            54 -> {
                val context: Context = component.applicationModule.application
                checkProvidesNotNull(context)
                context.getString(2131820771)
            }

            55 -> SupportRepository(component.supportService.get() as SupportService)

            56 -> {
                val buildConfig = component.commonBuildConfig.get() as CommonBuildConfig
                // Builds the support API with the shared recipe; case 55 wraps it in
                // SupportRepository.
                val environmentUseCase = component.environmentUseCase.get() as EnvironmentUseCase
                val userSessionUseCase = component.userSessionUseCase.get() as UserSessionUseCase
                val appScope = component.appScope.get() as AppScope
                val networkInterceptor = AppDependencies.networkInterceptor(component)
                val urlProvider = ServerUrlProvider(5, environmentUseCase)
                val tokenProvider = SessionTokenProvider(userSessionUseCase, 5)
                val expiryHandler = SessionExpiryHandler(appScope, userSessionUseCase, 5)
                val service = buildApiService(
                    environments.first().url,
                    urlProvider,
                    buildConfig,
                    tokenProvider,
                    expiryHandler,
                    networkInterceptor,
                ).create(SupportService::class.java) as SupportService
                checkProvidesNotNull(service)
                service
            }

            // getSystemService can return null where no telephony service exists. The safe cast
            // and elvis then give 0, which is TelephonyManager.PHONE_TYPE_NONE. Example: such a
            // device yields PhoneInfo(0), while a GSM phone yields PhoneInfo(1), PHONE_TYPE_GSM.
            57 -> {
                val context: Context = component.applicationModule.application
                checkProvidesNotNull(context)
                val systemService = context.getSystemService(Context.TELEPHONY_SERVICE)
                val manager = systemService as? TelephonyManager
                val phoneType = manager?.phoneType ?: 0
                PhoneInfo(phoneType)
            }

            58 -> {
                val context: Context = component.applicationModule.application
                checkProvidesNotNull(context)
                context.getString(2131820676)
            }

            59 -> {
                val context: Context = component.applicationModule.application
                checkProvidesNotNull(context)
                context.getString(2131820757)
            }

            60 -> {
                val context: Context = component.applicationModule.application
                checkProvidesNotNull(context)
                context.getString(2131820935)
            }

            61 -> KnowledgeBaseRepository(component.knowledgeBaseService.get() as KnowledgeBaseService)

            // Builds the knowledge base API with the shared recipe; case 61 wraps it in
            // KnowledgeBaseRepository.
            62 -> {
                val buildConfig = component.commonBuildConfig.get() as CommonBuildConfig
                val environmentUseCase = component.environmentUseCase.get() as EnvironmentUseCase
                val userSessionUseCase = component.userSessionUseCase.get() as UserSessionUseCase
                val appScope = component.appScope.get() as AppScope
                val networkInterceptor = AppDependencies.networkInterceptor(component)
                val urlProvider = ServerUrlProvider(3, environmentUseCase)
                val tokenProvider = SessionTokenProvider(userSessionUseCase, 3)
                val expiryHandler = SessionExpiryHandler(appScope, userSessionUseCase, 3)
                val service = buildApiService(
                    environments.first().url,
                    urlProvider,
                    buildConfig,
                    tokenProvider,
                    expiryHandler,
                    networkInterceptor,
                ).create(KnowledgeBaseService::class.java) as KnowledgeBaseService
                checkProvidesNotNull(service)
                service
            }

            63 -> {
                val context: Context = component.applicationModule.application
                checkProvidesNotNull(context)
                context.getString(2131821127)
            }

            64 -> {
                val context: Context = component.applicationModule.application
                checkProvidesNotNull(context)
                context.getString(2131820766)
            }

            65 -> LoginRepository(component.loginApi.get() as LoginApi)

            // The login API follows the shared recipe except that null is passed in place of the
            // token provider, while an expiry handler is still supplied.
            66 -> {
                val buildConfig = component.commonBuildConfig.get() as CommonBuildConfig
                val environmentUseCase = component.environmentUseCase.get() as EnvironmentUseCase
                val userSessionUseCase = component.userSessionUseCase.get() as UserSessionUseCase
                val appScope = component.appScope.get() as AppScope
                val networkInterceptor = AppDependencies.networkInterceptor(component)
                val urlProvider = ServerUrlProvider(7, environmentUseCase)
                val expiryHandler = SessionExpiryHandler(appScope, userSessionUseCase, 7)
                val service = buildApiService(
                    environments.first().url,
                    urlProvider,
                    buildConfig,
                    null,
                    expiryHandler,
                    networkInterceptor,
                ).create(LoginApi::class.java) as LoginApi
                checkProvidesNotNull(service)
                service
            }

            // Both link providers read the same environment use case and differ only in the number
            // each ServerUrlProvider is given.
            67 -> {
                val environmentUseCase = component.environmentUseCase.get() as EnvironmentUseCase
                val firstUrlProvider = ServerUrlProvider(8, environmentUseCase)
                val secondUrlProvider = ServerUrlProvider(9, environmentUseCase)
                EnvironmentLinks(firstUrlProvider, secondUrlProvider)
            }

            // Wraps the same MdmService type that case 23 builds for ApiClient; the two share one
            // Retrofit instance only if the component reuses it.
            68 -> MdmRepository(component.mdmService.get() as MdmService)

            69 -> CyvoNiaSessionService(
                component.apiClient.get() as ApiClient,
                component.sessionUseCase.get() as SessionUseCase,
            )

            70 -> MfaSwitchRepository(component.mfaSwitchApi.get() as MfaSwitchApi)

            // Builds the MFA switch API with the shared recipe; case 70 wraps it in
            // MfaSwitchRepository.
            71 -> {
                val buildConfig = component.commonBuildConfig.get() as CommonBuildConfig
                val environmentUseCase = component.environmentUseCase.get() as EnvironmentUseCase
                val userSessionUseCase = component.userSessionUseCase.get() as UserSessionUseCase
                val appScope = component.appScope.get() as AppScope
                val networkInterceptor = AppDependencies.networkInterceptor(component)
                val urlProvider = ServerUrlProvider(4, environmentUseCase)
                val tokenProvider = SessionTokenProvider(userSessionUseCase, 4)
                val expiryHandler = SessionExpiryHandler(appScope, userSessionUseCase, 4)
                val service = buildApiService(
                    environments.first().url,
                    urlProvider,
                    buildConfig,
                    tokenProvider,
                    expiryHandler,
                    networkInterceptor,
                ).create(MfaSwitchApi::class.java) as MfaSwitchApi
                checkProvidesNotNull(service)
                service
            }

            72 -> SettingsRepository(component.settingsService.get() as SettingsService)

            // Builds the settings API with the shared recipe; case 72 wraps it in
            // SettingsRepository.
            73 -> {
                val buildConfig = component.commonBuildConfig.get() as CommonBuildConfig
                val environmentUseCase = component.environmentUseCase.get() as EnvironmentUseCase
                val userSessionUseCase = component.userSessionUseCase.get() as UserSessionUseCase
                val appScope = component.appScope.get() as AppScope
                val networkInterceptor = AppDependencies.networkInterceptor(component)
                val urlProvider = ServerUrlProvider(2, environmentUseCase)
                val tokenProvider = SessionTokenProvider(userSessionUseCase, 2)
                val expiryHandler = SessionExpiryHandler(appScope, userSessionUseCase, 2)
                val service = buildApiService(
                    environments.first().url,
                    urlProvider,
                    buildConfig,
                    tokenProvider,
                    expiryHandler,
                    networkInterceptor,
                ).create(SettingsService::class.java) as SettingsService
                checkProvidesNotNull(service)
                service
            }

            74 -> StreamingRepository(component.streamingService.get() as StreamingService)

            // Builds the streaming service, which is the only recipe case whose URL provider is a
            // lambda consulting EnvironmentManager as well as a ServerUrlProvider; case 74 wraps
            // it in StreamingRepository.
            75 -> {
                val buildConfig = component.commonBuildConfig.get() as CommonBuildConfig
                val userSessionUseCase = component.userSessionUseCase.get() as UserSessionUseCase
                val environmentUseCase = component.environmentUseCase.get() as EnvironmentUseCase
                val appScope = component.appScope.get() as AppScope
                val networkInterceptor = AppDependencies.networkInterceptor(component)
                val environmentManager = component.environmentManager.get() as EnvironmentManager
                // agentUrl is invoked only from the lambda below. An empty baseUrl "" becomes null
                // through ifEmpty, so the elvis falls through to agentUrl(), while any non-empty
                // baseUrl is returned unchanged and agentUrl is not called. The lambda reads
                // baseUrl each time it is invoked, so later changes in EnvironmentManager are
                // picked up.
                val agentUrl = ServerUrlProvider(0, environmentUseCase)
                // The agent's address as the managed configuration names it, else as derived from the environment.
                val urlProvider = { environmentManager.baseUrl.ifEmpty { null } ?: agentUrl() }
                val tokenProvider = SessionTokenProvider(userSessionUseCase, 0)
                val expiryHandler = SessionExpiryHandler(appScope, userSessionUseCase, 0)
                val service = buildApiService(
                    environments.first().url,
                    urlProvider,
                    buildConfig,
                    tokenProvider,
                    expiryHandler,
                    networkInterceptor,
                ).create(StreamingService::class.java) as StreamingService
                checkProvidesNotNull(service)
                service
            }

            // AssistSession takes no arguments; case 79 receives it from the component and passes
            // it to the screen capture handler.
            76 -> AssistSession()

            // The RPC client gets its own IO supervisor scope, which nothing in this factory
            // cancels.
            77 -> {
                val dispatcher = Dispatchers.IO
                checkProvidesNotNull(dispatcher)
                val scope = CoroutineScope(dispatcher + SupervisorJob())
                RpcClient(scope)
            }

            78 -> RpcSession()

            // The screen capture handler receives the application, the AssistSession from case 76
            // and the MediaProjectionManager from case 80.
            79 -> {
                val application = component.applicationModule.application
                checkProvidesNotNull(application)
                val session = component.assistSession.get() as AssistSession
                val manager = component.mediaProjectionManager.get() as MediaProjectionManager
                ScreenCaptureService(application, session, manager)
            }

            // Uses the same non-null cast as case 3, so a missing media projection service throws
            // here rather than reaching case 79.
            80 -> {
                val context: Context = component.applicationModule.application
                checkProvidesNotNull(context)
                context.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
            }

            81 -> {
                val context: Context = component.applicationModule.application
                checkProvidesNotNull(context)
                context.getString(2131821110)
            }

            // LogReporter depends only on the logger, so building it brings in the logging and
            // user-session stores behind case 4.
            82 -> LogReporter(component.logger.get() as Logger)

            else -> throw AssertionError(index)
        }
    }
}
