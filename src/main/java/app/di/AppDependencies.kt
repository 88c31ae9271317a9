package app.di

import androidx.work.WorkerFactory
import app.retry.Logger
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import dagger.internal.SingleCheck
import net.landevex.LoggingInterceptor
import registration.RegistrationViewModel

class AppDependencies(val applicationModule: ApplicationModule) :
    AppComponent,
    GeneratedComponent {

    val selfRef = this


    val dependency3: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 3))
    val dependency5: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 5))
    val dependency8: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 8))
    val dependency7: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 7))
    val dependency6: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 6))
    val dependency11: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 11))
    val dependency10: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 10))
    val dependency9: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 9))
    val dependency4: Provider<Any> = DoubleCheck.provider(ServiceFactory(this, 4))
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
    val lazyDependency27: Provider<Any> = DoubleCheck.provider(ServiceFactory(selfRef, 27))
    val lazyDependency28: Provider<Any> = DoubleCheck.provider(ServiceFactory(selfRef, 28))
    val lazyDependency29: Provider<Any> = DoubleCheck.provider(ServiceFactory(selfRef, 29))
    val lazyDependency31: Provider<Any> = DoubleCheck.provider(ServiceFactory(selfRef, 31))
    val lazyDependency32: Provider<Any> = DoubleCheck.provider(ServiceFactory(selfRef, 32))
    val lazyDependency30: Provider<Any> = DoubleCheck.provider(ServiceFactory(selfRef, 30))
    val lazyDependency1: Provider<Any> = DoubleCheck.provider(ServiceFactory(selfRef, 1))
    // The worker factories are built once, on first use
    val lazyDependency0: Provider<Any> = SingleCheck.provider(ServiceFactory(selfRef, 0))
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
    val restrictionsUseCase get() = dependency2
    val restrictionsManager get() = dependency3
    val logger get() = dependency4
    val commonBuildConfig get() = dependency5
    val logRepository get() = dependency6
    val logDao get() = dependency7
    val loggingDatabase get() = dependency8
    val userSessionUseCase get() = dependency9
    val userDataStore get() = dependency10
    val userKeyValueStore get() = dependency11
    val environmentManager get() = dependency12
    val environmentUseCase get() = dependency13
    val preferencesRepository get() = dependency13
    val environmentPreferences get() = dependency14
    val environmentKeyValueStore get() = dependency15
    val checkFeatureFlagUseCase get() = dependency16
    val remoteConfig get() = dependency17
    val clientInfoSource get() = dependency18
    val apiClient get() = dependency19
    val clientDao get() = dependency20
    val mdmDatabase get() = dependency21
    val locationDao get() = dependency22
    val mdmService get() = dependency23
    val deviceStore get() = dependency24
    val devicePreferences get() = dependency24
    val deviceKeyValueStore get() = dependency25
    val sessionUseCase get() = dependency26
    val mdmSessionUseCase get() = dependency26
    val registrationRepository get() = lazyDependency27
    val sendLocationsUseCase get() = lazyDependency28
    val loginService get() = lazyDependency29
    val locationHandler get() = lazyDependency30
    val locationProviderClient get() = lazyDependency31
    val latestLocationUseCase get() = lazyDependency32
    val notificationChannelHelper get() = dependency34
    val brandingLoader get() = dependency35
    val brandingData get() = dependency36
    val brandingKeyValueStore get() = dependency37
    val navigationViewModel get() = dependency38
    val navigationUseCase get() = dependency39
    val snackbarManager get() = dependency40
    val appScope get() = dependency41
    val attachmentRepository get() = dependency42
    val attachmentApi get() = dependency43
    val noteRepository get() = dependency44
    val notesApi get() = dependency45
    val ticketingRepository get() = dependency46
    val ticketingService get() = dependency47
    val currentDeviceList get() = dependency48
    val remoteAccessRepository get() = dependency49
    val remoteAccessService get() = dependency50
    val deviceRepository get() = dependency51
    val endUserNodeApi get() = dependency52
    val supportRepository get() = dependency55
    val supportService get() = dependency56
    val phoneInfo get() = dependency57
    val knowledgeBaseRepository get() = dependency61
    val knowledgeBaseService get() = dependency62
    val loginRepository get() = dependency65
    val loginApi get() = dependency66
    val environmentLinks get() = dependency67
    val mdmRepository get() = dependency68
    val cyvoNiaSessionService get() = dependency69
    val mfaRepository get() = dependency70
    val mfaSwitchApi get() = dependency71
    val settingsRepository get() = dependency72
    val settingsService get() = dependency73
    val streamingRepository get() = lazyDependency74
    val streamingService get() = dependency75
    val assistSession get() = lazyDependency76
    val wampHandler get() = lazyDependency77
    val wampSession get() = lazyDependency78
    val screenCaptureService get() = lazyDependency79
    val mediaProjectionManager get() = lazyDependency80
    val logReporter get() = lazyDependency82

    @Suppress("UNCHECKED_CAST")
    val loggerProvider get() = dependency4 as Provider<Logger>
    @Suppress("UNCHECKED_CAST")
    val mdmHandlerProvider get() = lazyDependency1 as Provider<RegistrationViewModel>
    val registrationViewModel get() = lazyDependency1
    override val currentLocationWorkerFactory get() = lazyDependency0.get() as WorkerFactory
    override val registrationWorkerFactory get() = lazyDependency33.get() as WorkerFactory

    companion object {
        fun networkInterceptor(it: AppDependencies): LoggingInterceptor {
            val logger = it.dependency4.get() as Logger
            return LoggingInterceptor(logger)
        }
    }
}
