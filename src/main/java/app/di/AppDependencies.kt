/*
 * Holds the application's dependency graph: every binding is a Provider that wraps ServiceFactory
 * with this component and an index, and the wrapper caches the first instance so later calls to
 * get() return it. Wrapping builds nothing. Each instance is created on the first get() of its
 * provider, in whatever order callers ask. Typed properties cast the untyped providers to their
 * binding types, and several bindings appear under two names that share one index and so one
 * instance. Two providers back the WorkerFactory overrides, and retainedComponentBuilder passes
 * this component to each activity-retained builder.
 */
package app.di

import android.content.RestrictionsManager
import android.media.projection.MediaProjectionManager
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.work.WorkerFactory
import app.api.SupportApi
import app.attachment.AttachmentApi
import app.branding.loader.BrandingLoader
import app.branding2.BrandingSource
import app.datastore.PreferencesRepository
import app.device3.DeviceStore
import app.environment.flow.CredentialStore
import app.location.tracking.LocationHandler
import app.log.repository.LogRepository
import app.mdm.session.ClientInfoSource
import app.mdm.session.CyvoNiaSessionService
import app.mdm.session.EnvironmentManager
import app.mdm.session.LocationProvider
import app.mdm.session.LoginService
import app.mdm.session.RegistrationRepository
import app.mdm.session.RequestSender
import app.mdm.session.RestrictionsReader
import app.mdm.session.SessionKeyProvider
import app.navigation.NavigationUseCase
import app.network.ApiClient as NoteApiClient
import app.network.UrlFetcher
import holder.ConfigHolder
import app.network2.MdmApi
import app.oauth.OAuthConfiguration
import app.device2.DeviceItem
import kotlinx.coroutines.flow.MutableStateFlow
import app.rpc.WampClient
import connection.ConnectionStatusHolder
import io.crossbar.autobahn.wamp.Session
import portal.PortalApi
import streaming.StreamingHandler
import wrappers.CyvoNiaApi
import app.notes.api.TicketNoteApi
import app.retry.Logger
import app.ui.snackbar.SnackbarManager
import auth.api.AuthApi
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.solvira.attachment.data.repository.AttachmentRepository
import com.solvira.log.data.local.database.LoggingDatabase
import com.solvira.mdm.data.local.database.MDMDatabase
import com.solvira.proto.EnvironmentSettings
import com.solvira.proto.StoredUser
import com.solvira.proto.branding.Branding
import config.CommonBuildConfig
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.internal.GeneratedComponent
import deeplink.DeeplinkHandler
import device.enduser.EndUserNodeApi
import devicenodes.DeviceNodesRepository
import diagnostics.LogReporter
import featureflag.CheckFeatureFlagUseCase
import kbapi.KnowledgeBaseService
import knowledgebase.KnowledgeBaseRepository
import kotlinx.coroutines.CoroutineScope
import links.EnvironmentLinks
import login.api.MobileAuthApi
import logstore.LogDao
import mdm.data.dao.ClientDao
import mdm.data.dao.LocationDao
import mdmremote.MdmRepository
import mfa.MfaSwitchRepository
import mfa.api.MfaSwitchApi
import phone.PhoneInfo
import push.NotificationChannelHelper
import remote.RemoteAuthApi
import repository.client.ApiClient
import settings.api.AccountApi
import supportapi.SupportService
import ticketing.TicketApi
import ticketing.TicketingRepository
import user.update.ConnectionStateHolder
import user.update.UploadFlags
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import dagger.internal.SingleCheck
import net.landevex.LoggingInterceptor
import registration.RegistrationViewModel

/**
 * The class-wide suppression covers the casts from Provider<Any> to typed providers below. Because
 * generics are erased, those casts cannot fail where they are written, so an index that holds the
 * wrong type only fails later, as a ClassCastException where the caller uses the value returned by
 * get().
 */
@Suppress("UNCHECKED_CAST")
class AppDependencies(val applicationModule: ApplicationModule) :
    AppComponent,
    GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {

    /**
     * selfRef is assigned before any provider field, and it refers to the same object as this.
     * ServiceFactory(selfRef, n) and ServiceFactory(this, n) therefore receive the same component.
     */
    val selfRef = this


    /**
     * Each field wraps ServiceFactory(this, n) in DoubleCheck, which does not call the factory
     * yet. The first get() runs it under a lock, so threads racing on first use still end up
     * sharing one instance, and every later get() returns that instance. The number in each field
     * name equals the index n it passes, and every index from 0 to 82 is used exactly once, so a
     * new binding needs an index that is not yet taken.
     */
    val dependency3: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 3))
    val dependency5: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 5))
    val dependency8: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 8))
    val dependency7: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 7))
    val dependency6: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 6))
    val dependency11: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 11))
    val dependency10: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 10))
    val dependency9: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 9))
    val dependency4: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 4))
    /**
     * The fields are not declared in index order: 2 comes after 3 to 9. Because DoubleCheck defers
     * every build until get(), declaration order does not decide which instance gets built first.
     */
    val dependency2: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 2))
    val dependency15: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 15))
    val dependency14: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 14))
    val dependency13: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 13))
    val dependency17: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 17))
    val dependency16: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 16))
    val dependency12: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 12))
    val dependency21: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 21))
    val dependency20: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 20))
    val dependency22: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 22))
    val dependency23: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 23))
    val dependency19: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 19))
    val dependency25: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 25))
    val dependency24: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 24))
    val dependency18: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 18))
    val dependency26: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 26))
    /**
     * The lazyDependency fields pass selfRef instead of this. Since both refer to this component,
     * these providers behave like the dependency fields: they are cached by DoubleCheck and built
     * on the first get().
     */
    val lazyDependency27: Provider<Any> = DoubleCheck.provider(ServiceFactory(selfRef, 27))
    val lazyDependency28: Provider<Any> = DoubleCheck.provider(ServiceFactory(selfRef, 28))
    val lazyDependency29: Provider<Any> = DoubleCheck.provider(ServiceFactory(selfRef, 29))
    val lazyDependency31: Provider<Any> = DoubleCheck.provider(ServiceFactory(selfRef, 31))
    val lazyDependency32: Provider<Any> = DoubleCheck.provider(ServiceFactory(selfRef, 32))
    val lazyDependency30: Provider<Any> = DoubleCheck.provider(ServiceFactory(selfRef, 30))
    val lazyDependency1: Provider<Any> = DoubleCheck.provider(ServiceFactory(selfRef, 1))
    // The worker factories are built once, on first use
    val lazyDependency0: Provider<Any> = SingleCheck.provider(ServiceFactory(selfRef, 0))
    /**
     * Like index 0, index 33 is cached by SingleCheck rather than DoubleCheck. SingleCheck takes
     * no lock, so two threads racing on the first get() may each run the factory, after which one
     * result is kept. registrationWorkerFactory reads this provider.
     */
    val lazyDependency33: Provider<Any> = SingleCheck.provider(ServiceFactory(selfRef, 33))
    val dependency34: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 34))
    val dependency37: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 37))
    val dependency36: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 36))
    val dependency35: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 35))
    val dependency39: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 39))
    val dependency38: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 38))
    val dependency41: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 41))
    val dependency40: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 40))
    val dependency43: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 43))
    val dependency42: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 42))
    val dependency45: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 45))
    val dependency44: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 44))
    val dependency47: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 47))
    val dependency46: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 46))
    val dependency48: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 48))
    val dependency50: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 50))
    val dependency49: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 49))
    val dependency52: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 52))
    val dependency51: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 51))
    val dependency53: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 53))
    val dependency54: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 54))
    val dependency56: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 56))
    val dependency55: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 55))
    val dependency57: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 57))
    val dependency58: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 58))
    val dependency59: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 59))
    val dependency60: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 60))
    val dependency62: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 62))
    val dependency61: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 61))
    val dependency63: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 63))
    val dependency64: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 64))
    val dependency66: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 66))
    val dependency65: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 65))
    val dependency67: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 67))
    val dependency68: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 68))
    val dependency69: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 69))
    val dependency71: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 71))
    val dependency70: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 70))
    val dependency73: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 73))
    val dependency72: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 72))
    val dependency75: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 75))
    /**
     * Indices 74 to 82 again pass selfRef. Of these, 74, 76 and 79 are each read by two getter
     * names below.
     */
    val lazyDependency74: Provider<Any> = DoubleCheck.provider(ServiceFactory(selfRef, 74))
    val lazyDependency76: Provider<Any> = DoubleCheck.provider(ServiceFactory(selfRef, 76))
    val lazyDependency78: Provider<Any> = DoubleCheck.provider(ServiceFactory(selfRef, 78))
    val lazyDependency77: Provider<Any> = DoubleCheck.provider(ServiceFactory(selfRef, 77))
    val lazyDependency80: Provider<Any> = DoubleCheck.provider(ServiceFactory(selfRef, 80))
    val lazyDependency79: Provider<Any> = DoubleCheck.provider(ServiceFactory(selfRef, 79))
    val lazyDependency81: Provider<Any> = DoubleCheck.provider(ServiceFactory(selfRef, 81))
    val lazyDependency82: Provider<Any> = DoubleCheck.provider(ServiceFactory(selfRef, 82))
    // The bindings under the names the factories read them by
    val appModule get() = applicationModule
    /**
     * Each getter repeats the cast on every read but returns the same cached Provider object.
     * Holding the Provider and calling get() repeatedly therefore always yields one instance for
     * the component's lifetime.
     */
    val restrictionsUseCase get() = dependency2 as Provider<RestrictionsReader>
    val restrictionsManager get() = dependency3 as Provider<RestrictionsManager>
    val logger get() = dependency4 as Provider<Logger>
    val commonBuildConfig get() = dependency5 as Provider<CommonBuildConfig>
    val logRepository get() = dependency6 as Provider<LogRepository>
    val logDao get() = dependency7 as Provider<LogDao>
    val loggingDatabase get() = dependency8 as Provider<LoggingDatabase>
    val userSessionUseCase get() = dependency9 as Provider<ConnectionStateHolder>
    val userDataStore get() = dependency10 as Provider<UploadFlags>
    val userKeyValueStore get() = dependency11 as Provider<DataStore<StoredUser>>
    val environmentManager get() = dependency12 as Provider<EnvironmentManager>
    /**
     * environmentUseCase and preferencesRepository both read index 13, so they hand out the same
     * PreferencesRepository instance. The same pairing holds below for indices 18, 24, 26, 49, 57,
     * 68, 74, 76 and 79, and for index 1 under registrationViewModel and mdmHandlerProvider.
     */
    val environmentUseCase get() = dependency13 as Provider<PreferencesRepository>
    val preferencesRepository get() = dependency13 as Provider<PreferencesRepository>
    val environmentPreferences get() = dependency14 as Provider<CredentialStore>
    val environmentKeyValueStore get() = dependency15 as Provider<DataStore<EnvironmentSettings>>
    val checkFeatureFlagUseCase get() = dependency16 as Provider<CheckFeatureFlagUseCase>
    val remoteConfig get() = dependency17 as Provider<FirebaseRemoteConfig>
    val clientInfoSource get() = dependency18 as Provider<ClientInfoSource>
    val clientUseCase get() = dependency18 as Provider<ClientInfoSource>
    val apiClient get() = dependency19 as Provider<ApiClient>
    val clientDao get() = dependency20 as Provider<ClientDao>
    val mdmDatabase get() = dependency21 as Provider<MDMDatabase>
    val locationDao get() = dependency22 as Provider<LocationDao>
    val mdmService get() = dependency23 as Provider<MdmApi>
    val deviceStore get() = dependency24 as Provider<DeviceStore>
    val devicePreferences get() = dependency24 as Provider<DeviceStore>
    val deviceKeyValueStore get() = dependency25 as Provider<DataStore<Preferences>>
    val sessionUseCase get() = dependency26 as Provider<SessionKeyProvider>
    val mdmSessionUseCase get() = dependency26 as Provider<SessionKeyProvider>
    val registrationRepository get() = lazyDependency27 as Provider<RegistrationRepository>
    val sendLocationsUseCase get() = lazyDependency28 as Provider<RequestSender>
    val loginService get() = lazyDependency29 as Provider<LoginService>
    val locationHandler get() = lazyDependency30 as Provider<LocationHandler>
    val locationProviderClient get() = lazyDependency31 as Provider<FusedLocationProviderClient>
    val latestLocationUseCase get() = lazyDependency32 as Provider<LocationProvider>
    val notificationChannelHelper get() = dependency34 as Provider<NotificationChannelHelper>
    /**
     * brandingLoader and settingsService are marked internal, which limits them to this module;
     * every other getter in the class is public.
     */
    internal val brandingLoader get() = dependency35 as Provider<BrandingLoader>
    val brandingData get() = dependency36 as Provider<BrandingSource>
    val brandingKeyValueStore get() = dependency37 as Provider<DataStore<Branding>>
    val navigationViewModel get() = dependency38 as Provider<DeeplinkHandler>
    val navigationUseCase get() = dependency39 as Provider<NavigationUseCase>
    val snackbarManager get() = dependency40 as Provider<SnackbarManager>
    /**
     * A single CoroutineScope is cached, so every holder of this getter launches its work into the
     * same scope.
     */
    val appScope get() = dependency41 as Provider<CoroutineScope>
    val attachmentRepository get() = dependency42 as Provider<AttachmentRepository>
    val attachmentApi get() = dependency43 as Provider<AttachmentApi>
    val noteRepository get() = dependency44 as Provider<NoteApiClient>
    val notesApi get() = dependency45 as Provider<TicketNoteApi>
    val ticketingRepository get() = dependency46 as Provider<TicketingRepository>
    val ticketingService get() = dependency47 as Provider<TicketApi>
    /**
     * The cached MutableStateFlow is shared by everyone who asks for it, so a value set through
     * one holder is seen by every collector. Its value may be null as well as a list, and the list
     * may be empty.
     */
    val currentDeviceList get() = dependency48 as Provider<MutableStateFlow<List<DeviceItem>?>>
    val remoteAccessRepository get() = dependency49 as Provider<ConfigHolder>
    val fileRepository get() = dependency49 as Provider<ConfigHolder>
    val remoteAccessService get() = dependency50 as Provider<UrlFetcher>
    val deviceRepository get() = dependency51 as Provider<DeviceNodesRepository>
    val endUserNodeApi get() = dependency52 as Provider<EndUserNodeApi>
    /**
     * The String bindings at indices 53, 54, 58, 59, 60, 63, 64 and 81 all share one type, so only
     * their index tells them apart. Each one is computed on its first get() and reused after that.
     */
    val createdString get() = dependency53 as Provider<String>
    val lastUpdatedString get() = dependency54 as Provider<String>
    val supportRepository get() = dependency55 as Provider<SupportApi>
    val supportService get() = dependency56 as Provider<SupportService>
    val phoneInfo get() = dependency57 as Provider<PhoneInfo>
    val networkStatusProvider get() = dependency57 as Provider<PhoneInfo>
    val dayInitialString get() = dependency58 as Provider<String>
    val hourInitialString get() = dependency59 as Provider<String>
    val minuteInitialString get() = dependency60 as Provider<String>
    val knowledgeBaseRepository get() = dependency61 as Provider<KnowledgeBaseRepository>
    val knowledgeBaseService get() = dependency62 as Provider<KnowledgeBaseService>
    val updatedString get() = dependency63 as Provider<String>
    val folderName get() = dependency64 as Provider<String>
    val loginRepository get() = dependency65 as Provider<AuthApi>
    val loginApi get() = dependency66 as Provider<MobileAuthApi>
    val environmentLinks get() = dependency67 as Provider<EnvironmentLinks>
    // The SSO client of the chosen environment (app.oauth), read by the sign-in and sign-out use cases
    val oAuthConfiguration: Provider<OAuthConfiguration> =
        DoubleCheck.provider(Provider { OAuthConfiguration(preferencesRepository.get(), commonBuildConfig.get()) })
    val mdmRepository get() = dependency68 as Provider<MdmRepository>
    val mdmDashboardRepository get() = dependency68 as Provider<MdmRepository>
    val cyvoNiaSessionService get() = dependency69 as Provider<CyvoNiaSessionService>
    val mfaRepository get() = dependency70 as Provider<MfaSwitchRepository>
    val mfaSwitchApi get() = dependency71 as Provider<MfaSwitchApi>
    val settingsRepository get() = dependency72 as Provider<RemoteAuthApi>
    internal val settingsService get() = dependency73 as Provider<AccountApi>
    val streamingRepository get() = lazyDependency74 as Provider<CyvoNiaApi>
    val cyvoNiaApi get() = lazyDependency74 as Provider<CyvoNiaApi>
    val streamingService get() = dependency75 as Provider<PortalApi>
    val assistSession get() = lazyDependency76 as Provider<ConnectionStatusHolder>
    val streamingSessionFactory get() = lazyDependency76 as Provider<ConnectionStatusHolder>
    val wampHandler get() = lazyDependency77 as Provider<WampClient>
    val wampSession get() = lazyDependency78 as Provider<Session>
    val screenCaptureService get() = lazyDependency79 as Provider<StreamingHandler>
    val environmentProvider get() = lazyDependency79 as Provider<StreamingHandler>
    val mediaProjectionManager get() = lazyDependency80 as Provider<MediaProjectionManager>
    val todayAtString get() = lazyDependency81 as Provider<String>
    val logReporter get() = lazyDependency82 as Provider<LogReporter>
    val registrationViewModel get() = lazyDependency1 as Provider<RegistrationViewModel>

    /**
     * loggerProvider repeats the logger getter on index 4. networkInterceptor below reads the same
     * index, so all three share one Logger.
     */
    @Suppress("UNCHECKED_CAST")
    val loggerProvider get() = dependency4 as Provider<Logger>
    val mdmHandlerProvider get() = lazyDependency1 as Provider<RegistrationViewModel>
    /**
     * These overrides call get() on each read and cast the cached instance to WorkerFactory.
     * Unlike the Provider casts above, this cast is checked at runtime, so a factory of another
     * type fails right here.
     */
    override val currentLocationWorkerFactory get() = lazyDependency0.get() as WorkerFactory
    override val registrationWorkerFactory get() = lazyDependency33.get() as WorkerFactory

    /**
     * A new ActivityRetainedComponent.Builder is created on every call, and each one is
     * constructed with this component.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = ActivityRetainedComponent.Builder(this)

    companion object {
        // Each call builds a new LoggingInterceptor around the Logger from index 4. Because that
        // Logger is cached, every interceptor shares one Logger. The component is passed in
        // explicitly because this is a companion function.
        fun networkInterceptor(it: AppDependencies): LoggingInterceptor {
            val logger = it.dependency4.get() as Logger
            return LoggingInterceptor(logger)
        }
    }
}
