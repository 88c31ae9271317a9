/*
 * Implements one Dagger Provider whose get() builds a single object chosen by an integer index
 * fixed at construction. The objects are view models and the use cases and repositories they
 * depend on. Dependencies come from two places: component holds application-wide providers such as
 * the snackbar manager, user session and repositories, while module holds bindings for the current
 * scope together with a savedStateHandle value. A view model branch gets its collaborators through
 * module or component providers and never calls another branch of get() itself, even though other
 * branches here construct objects of those same types. Because get() returns Any, whoever picked
 * the index must cast the result to the expected type.
 */
package app.di

import android.os.Build
import app.permission2.ArticleListViewModel
import attach.picker.AttachmentViewModel
import app.attachment.upload.AttachmentUploader
import app.attachment.upload.ProcessingAttachmentListUseCase
import galbedor.GalbeDorViewModel
import app.contact.ContactRepository
import app.device.dashboard.DeviceDashboardViewModel
import app.device.list.DeviceListUseCase
import app.sync4.ConnectUrlRepository as ScheduleLoader
import app.sync4.OverviewRepository as ScheduleTimeUseCase
import devices.search.DeviceSearchViewModel
import devicelist.ui.DeviceListViewModel
import mdm.dashboard.MdmEnrollmentViewModel
import app.fetch.TicketFetcher as MdmTicketRepository
import app.environment2.EnvironmentViewModel
import app.cache2.GetFileUseCase
import app.filedownload.FileDownloadViewModel
import app.form.picker.TicketFormViewModel
import app.knowledge2.GetKnowledgeBaseNinjaDocInfoUseCase as GetKnowledgeBaseDocInfoUseCase
import app.knowledge2.GetKnowledgeBaseDocumentUrlUseCase
import app.knowledge2.KnowledgeBaseListUseCase
import app.collect.KnowledgeBaseStateHolder
import knowledgebase.KnowledgeBaseViewModel
import knowledgebase.KnowledgeBaseViewModel as KnowledgeBaseSearchViewModel
import app.login.LoginViewModel
import app.sync.AuthStateRepository as LoginConfigUseCase
import app.sync.LoginRepository as LoginUseCase
import app.sync.SnapshotLoader
import app.sync.SsoLoginRepository
import app.sync.U2fLoginRepository
import app.mdm.dashboard.MDMDashboardViewModel
import mdm.details.MdmDeviceDetailsUseCase as MdmDashboardUseCase
import app.mdm.session.SessionKeyProvider
import app.mdm.MdmStatusViewModel
import ui.task.RestrictionsViewModel as TaskViewModel
import app.mfa.MfaSwitchUseCase as MfaUseCase
import app.account.UpdateEmailViewModel as MfaEmailEditViewModel
import updatename.UpdateNameViewModel as MfaUpdateNameViewModel
import app.mfa.password.PasswordMfaViewModel
import app.phoneupdate.UpdatePhoneViewModel as MfaUpdatePhoneNumberViewModel
import app.passkey.RequestParser as MfaCodeStore
import app.navigation.ui.NavigationEventsHolder
import app.navigation.ui.NavigationViewModel
import app.note.add.AddNoteViewModel
import ticket.note.usecase.AddNoteUseCase
import ticket.note.usecase.TicketNoteListUseCase
import app.pages.PageRepository
import app.permission.LocationPermissionHelper
import app.bravazo.BravaZoViewModel
import app.reminder.ReminderViewModel
import app.cyvonia.CyvoNiaViewModel
import app.restrictions.GeolocationViewModel
import sessionui.SessionViewModel
import app.settings2.EmailUpdater as EmailUpdateRepository
import app.settings2.PasswordRepository as PasswordChangeUseCase
import app.settings2.PhoneRepository as PhoneNumberUpdater
import app.settings2.SignOutHelper
import app.settings2.UserSettingsRepository as UpdateNameUseCase
import app.settings2.UserInfoFetcher
import app.emailupdate.EmailUpdateViewModel
import app.state.NameViewModel as UpdateNameViewModel
import app.login.ui.KnowledgeBaseRepository as PasswordChangeViewModel
import app.settings.phone.PhoneNumberUpdateViewModel
import app.feedback.SettingsViewModel
import app.snackbar.SnackbarViewModel
import app.streaming.StreamingViewModel
import cyvonia.register.CyvoNiaRepository as CredentialsRepository
import app.support2.DashboardTabsViewModel as SupportSessionViewModel
import app.support2.SupportViewModel
import app.result.AddTicketUseCase
import ticket.attributes.TicketAttributeMapper as CustomFieldListUseCase
import app.knowledge.ui.TicketViewModel
import app.ticketform.TicketLoader as TicketFieldsUseCase
import coroutine.state.FormTypeListUseCase as FormStateUseCase
import app.sync2.ItemRepository as TicketListUseCase
import app.ticket.notes.TicketNotesViewModel
import ticket.screen.TicketDetailsViewModel as TicketScreenViewModel
import ticket.status.sync.TicketStatusRepository
import app.ticketlist.TicketListViewModel
import screens.MfaLoginViewModel as U2fLoginViewModel
import app.executor2.EmailUtils
import com.solvira.ticketing.ticket.navigation.shared.TicketListSharedViewModel
import dagger.internal.Preconditions
import dagger.internal.Provider
import kotlinx.coroutines.Dispatchers

class ProviderFactory(
    @JvmField val component: AppDependencies,
    @JvmField val module: ActivityBindings,
    @JvmField val providerIndex: Int,
) : Provider<Any> {

    // Builds the binding selected by providerIndex.
    override fun get(): Any {
        // Indices 0 through 78 each map to one branch. Since the result is typed Any, a wrong but
        // in-range index returns an object of the wrong type that fails only at the caller's cast.
        // An index outside that range, such as 79 or -1, reaches the else branch and throws an
        // AssertionError carrying the index.
        return when (providerIndex) {
            // The uploader comes from the module provider rather than a new AttachmentUploader,
            // while the snackbar manager is shared from the component.
            0 -> AttachmentViewModel(module.attachmentUploader.get(),
                    component.snackbarManager.get())
            // Wraps the component's attachment repository, the same provider that indices 72 and
            // 73 read.
            1 -> AttachmentUploader(component.attachmentRepository.get())
            2 -> AddNoteViewModel(module.addNoteUseCase.get(),
                    component.snackbarManager.get())
            3 -> AddNoteUseCase(component.noteRepository.get())
            4 -> {
                // Six arguments are passed positionally in constructor order. savedStateHandle is
                // read straight from the module as a value, not through a provider, so this view
                // model gets whatever handle the module holds when get() runs.
                TicketFormViewModel(
                    module.formStateUseCase.get(),
                    module.customFieldListUseCase.get(),
                    module.addTicketUseCase.get(),
                    component.currentDeviceList.get(),
                    component.snackbarManager.get(),
                    module.savedStateHandle
                )
            }
            // Indices 5, 6 and 7 each call ticketingRepository.get() separately. Whether they get
            // one shared repository depends on that provider, not on this code.
            5 -> FormStateUseCase(
                component.ticketingRepository.get()
            )
            6 -> CustomFieldListUseCase(
                component.ticketingRepository.get()
            )
            7 -> AddTicketUseCase(
                component.ticketingRepository.get()
            )
            8 -> FileDownloadViewModel(
                module.getFileUseCase.get(),
                component.snackbarManager.get()
            )
            9 -> {
                // The repository provider is called before the application is checked, so it has
                // already run even when the check on the next line throws.
                val repository = component.fileRepository.get()
                // checkNotNullFromProvides throws NullPointerException for a null application, so
                // GetFileUseCase never receives a null context.
                val application = Preconditions.checkNotNullFromProvides(component.appModule.application)
                GetFileUseCase(application, repository)
            }
            // Takes nine collaborators. The device list, ticket status, ticket list and contact
            // ones come from the module, and the rest come from the component. Every position must
            // match the constructor.
            10 -> SupportViewModel(
                module.deviceListUseCase.get(),
                module.ticketStatusRepository.get(),
                module.ticketListUseCase.get(),
                module.contactRepository.get(),
                component.networkStatusProvider.get(),
                component.userSessionUseCase.get(),
                component.checkFeatureFlagUseCase.get(),
                component.commonBuildConfig.get(),
                component.snackbarManager.get()
            )
            // Combines the device repository with the current device list, which index 4 also
            // reads.
            11 -> DeviceListUseCase(
                component.deviceRepository.get(),
                component.currentDeviceList.get()
            )
            12 -> TicketStatusRepository(
                component.ticketingRepository.get()
            )
            13 -> {
                // The two string values are passed in created, then last-updated order. Keep this
                // order aligned with the constructor.
                TicketListUseCase(
                    component.ticketingRepository.get(),
                    component.createdString.get(),
                    component.lastUpdatedString.get()
                )
            }
            14 -> {
                ContactRepository(
                    component.supportRepository.get()
                )
            }
            15 -> {
                component.navigationUseCase.get()
                NavigationEventsHolder()
            }
            16 -> {
                // Both schedule collaborators come from module providers, whose types match what
                // indices 17 and 18 build.
                DeviceDashboardViewModel(
                    module.scheduleTimeUseCase.get(),
                    module.scheduleLoader.get(),
                    component.userSessionUseCase.get(),
                    module.savedStateHandle,
                    component.snackbarManager.get()
                )
            }
            // The three initial strings follow the repository in day, hour, minute order.
            // Reordering them changes which value lands in which parameter.
            17 -> ScheduleTimeUseCase(
                component.deviceRepository.get(),
                component.dayInitialString.get(),
                component.hourInitialString.get(),
                component.minuteInitialString.get()
            )
            18 -> {
                ScheduleLoader(component.deviceRepository.get())
            }
            19 -> {
                // Shares the module's deviceListUseCase provider with SupportViewModel at index
                // 10.
                DeviceListViewModel(
                    module.deviceListUseCase.get(),
                    component.snackbarManager.get()
                )
            }
            20 -> SupportSessionViewModel(
                component.userSessionUseCase.get()
            )
            21 -> NavigationViewModel(
                component.navigationUseCase.get()
            )
            22 -> EnvironmentViewModel(
                component.preferencesRepository.get()
            )
            23 -> {
                // Takes seven arguments. Dispatchers.IO is handed in as a constructor value rather
                // than referenced inside the view model, and it goes through the same null check
                // as the application.
                KnowledgeBaseViewModel(
                    module.knowledgeBaseListUseCase.get(),
                    module.getKnowledgeBaseDocumentUrlUseCase.get(),
                    module.getKnowledgeBaseDocInfoUseCase.get(),
                    module.getFileUseCase.get(),
                    Preconditions.checkNotNullFromProvides(Dispatchers.IO),
                    module.savedStateHandle,
                    component.snackbarManager.get()
                )
            }
            24 -> {
                // Pairs the knowledge base repository with the component's updatedString value.
                KnowledgeBaseListUseCase(
                    component.knowledgeBaseRepository.get(),
                    component.updatedString.get()
                )
            }
            25 -> {
                GetKnowledgeBaseDocumentUrlUseCase(
                    component.knowledgeBaseRepository.get()
                )
            }
            26 -> {
                // Needs the application as well as the repository, and a null application throws
                // before construction.
                GetKnowledgeBaseDocInfoUseCase(
                    Preconditions.checkNotNullFromProvides(component.appModule.application),
                    component.knowledgeBaseRepository.get()
                )
            }
            27 -> {
                // Builds the class imported as KnowledgeBaseViewModel a second time, with six
                // arguments. These are the same list, URL, doc-info and file collaborators and IO
                // dispatcher as index 23, but without savedStateHandle.
                KnowledgeBaseSearchViewModel(
                    module.knowledgeBaseListUseCase.get(),
                    module.getKnowledgeBaseDocumentUrlUseCase.get(),
                    module.getKnowledgeBaseDocInfoUseCase.get(),
                    module.getFileUseCase.get(),
                    Preconditions.checkNotNullFromProvides(Dispatchers.IO),
                    component.snackbarManager.get()
                )
            }
            28 -> {
                // Shares the URL, doc-info and file collaborators with indices 23 and 27 but not
                // the list use case. It adds the component's folderName.
                KnowledgeBaseStateHolder(
                    module.getKnowledgeBaseDocumentUrlUseCase.get(),
                    module.getKnowledgeBaseDocInfoUseCase.get(),
                    module.getFileUseCase.get(),
                    Preconditions.checkNotNullFromProvides(Dispatchers.IO),
                    module.savedStateHandle,
                    component.folderName.get(),
                    component.snackbarManager.get()
                )
            }
            29 -> ReminderViewModel(
                component.commonBuildConfig.get(),
                component.logger.get()
            )
            // Login, snapshot, login config and SSO come from module providers whose types match
            // those built by indices 30 to 34. The remaining five arguments come from the
            // component.
            30 -> LoginViewModel(
                module.loginUseCase.get(),
                component.userSessionUseCase.get(),
                module.snapshotLoader.get(),
                component.preferencesRepository.get(),
                module.loginConfigUseCase.get(),
                module.ssoLoginRepository.get(),
                component.oAuthConfiguration.get(),
                component.checkFeatureFlagUseCase.get(),
                component.snackbarManager.get()
            )
            31 -> {
                // Each dependency is resolved into a local first, in this order.
                // EmailUtils.getDeviceName runs again on every get(), and its result becomes the
                // second constructor argument.
                val loginRepository = component.loginRepository.get()
                val application = Preconditions.checkNotNullFromProvides(component.appModule.application)
                val devicePreferences = component.devicePreferences.get()
                val sessionUseCase = component.userSessionUseCase.get()
                val userDataStore = component.userDataStore.get()
                val commonBuildConfig = component.commonBuildConfig.get()
                LoginUseCase(
                    loginRepository,
                    EmailUtils.getDeviceName(application),
                    devicePreferences,
                    sessionUseCase,
                    userDataStore,
                    commonBuildConfig
                )
            }
            32 -> {
                // The locals are resolved in repository, data store, session order but passed in
                // session, data store, repository order, which is the constructor order.
                val loginRepository = component.loginRepository.get()
                val userDataStore = component.userDataStore.get()
                val sessionUseCase = component.userSessionUseCase.get()
                SnapshotLoader(
                    sessionUseCase,
                    userDataStore,
                    loginRepository
                )
            }
            33 -> {
                LoginConfigUseCase(
                    component.loginRepository.get()
                )
            }
            34 -> {
                // Resolves the same six inputs in the same order as index 31, so a change to those
                // login inputs has to be made in both branches.
                val loginRepository = component.loginRepository.get()
                val application = Preconditions.checkNotNullFromProvides(component.appModule.application)
                val devicePreferences = component.devicePreferences.get()
                val sessionUseCase = component.userSessionUseCase.get()
                val userDataStore = component.userDataStore.get()
                val commonBuildConfig = component.commonBuildConfig.get()
                SsoLoginRepository(
                    loginRepository,
                    EmailUtils.getDeviceName(application),
                    devicePreferences,
                    sessionUseCase,
                    userDataStore,
                    commonBuildConfig
                )
            }
            35 -> {
                MDMDashboardViewModel(
                    component.restrictionsUseCase.get(),
                    module.mdmDashboardUseCase.get(),
                    component.checkFeatureFlagUseCase.get(),
                    component.userSessionUseCase.get(),
                    component.snackbarManager.get()
                )
            }
            36 -> {
                // MdmDashboardUseCase receives a function for obtaining the session key rather
                // than the session object itself.
                MdmDashboardUseCase(
                    component.mdmService.get(),
                    (component.mdmSessionUseCase.get() as SessionKeyProvider)::getSessionKey
                )
            }
            37 -> {
                TaskViewModel(
                    component.restrictionsUseCase.get(),
                    component.checkFeatureFlagUseCase.get()
                )
            }
            38 -> {
                SessionViewModel(
                    component.userSessionUseCase.get()
                )
            }
            39 -> {
                // LocationPermissionHelper is built inline from the checked application, so each
                // get() here creates its own helper instead of taking one from a provider.
                ArticleListViewModel(
                    component.snackbarManager.get(),
                    LocationPermissionHelper(Preconditions.checkNotNullFromProvides(component.appModule.application))
                )
            }
            40 -> {
                GeolocationViewModel(
                    component.restrictionsUseCase.get()
                )
            }
            41 -> {
                SnackbarViewModel(
                    component.snackbarManager.get()
                )
            }
            42 -> {
                CyvoNiaViewModel(
                    component.cyvoNiaSessionService.get(),
                    component.logger.get(),
                    component.snackbarManager.get()
                )
            }
            43 -> {
                // Uses the same inline helper construction as index 39, next to the component's
                // registration binding.
                MdmStatusViewModel(
                    component.registrationViewModel.get(),
                    LocationPermissionHelper(Preconditions.checkNotNullFromProvides(component.appModule.application))
                )
            }
            44 -> {
                // Combines the U2F repository, MFA switch and code store from module providers
                // with the saved state, snackbar manager and logger.
                U2fLoginViewModel(
                    module.u2fLoginRepository.get(),
                    module.mfaUseCase.get(),
                    module.mfaCodeStore.get(),
                    module.savedStateHandle,
                    component.snackbarManager.get(),
                    component.logger.get()
                )
            }
            45 -> {
                // Takes the same three inputs as SnapshotLoader at index 32, passed in session,
                // data store, repository order.
                val loginRepository = component.loginRepository.get()
                val sessionUseCase = component.userSessionUseCase.get()
                val userDataStore = component.userDataStore.get()
                U2fLoginRepository(
                    sessionUseCase,
                    userDataStore,
                    loginRepository
                )
            }
            46 -> MfaUseCase(component.mfaRepository.get())
            // Returns the object named MfaCodeStore itself instead of constructing one, so every
            // call of this branch hands out the same instance.
            47 -> MfaCodeStore
            48 -> {
                // Indices 48, 50, 52 and 54 share one argument shape. An action-specific module
                // collaborator comes first, then mfaUseCase, mfaCodeStore, snackbar manager and
                // logger, in that order.
                MfaEmailEditViewModel(
                    module.emailUpdateRepository.get(),
                    module.mfaUseCase.get(),
                    module.mfaCodeStore.get(),
                    component.snackbarManager.get(),
                    component.logger.get()
                )
            }
            // Indices 49, 53, 55 and 63 each wrap only the settings repository.
            49 -> EmailUpdateRepository(
                component.settingsRepository.get()
            )
            50 -> {
                MfaUpdateNameViewModel(
                    module.updateNameUseCase.get(),
                    module.mfaUseCase.get(),
                    module.mfaCodeStore.get(),
                    component.snackbarManager.get(),
                    component.logger.get()
                )
            }
            51 -> {
                // Unlike the other settings-backed branches, this one also takes the user session.
                UpdateNameUseCase(
                    component.settingsRepository.get(),
                    component.userSessionUseCase.get()
                )
            }
            52 -> {
                PasswordMfaViewModel(
                    module.passwordChangeUseCase.get(),
                    module.mfaUseCase.get(),
                    module.mfaCodeStore.get(),
                    component.snackbarManager.get(),
                    component.logger.get()
                )
            }
            53 -> {
                PasswordChangeUseCase(
                    component.settingsRepository.get()
                )
            }
            54 -> {
                MfaUpdatePhoneNumberViewModel(
                    module.phoneNumberUpdater.get(),
                    module.mfaUseCase.get(),
                    module.mfaCodeStore.get(),
                    component.snackbarManager.get(),
                    component.logger.get()
                )
            }
            55 -> {
                PhoneNumberUpdater(
                    component.settingsRepository.get()
                )
            }
            56 -> {
                // Combines preferences, feature flags, snackbar manager and logger, all from the
                // component.
                BravaZoViewModel(
                    component.preferencesRepository.get(),
                    component.checkFeatureFlagUseCase.get(),
                    component.snackbarManager.get(),
                    component.logger.get()
                )
            }
            57 -> {
                // Takes nine arguments. Two are passed as checked values rather than providers:
                // the application and the IO dispatcher. credentialsRepository is the module
                // binding whose type index 58 builds.
                StreamingViewModel(
                    component.preferencesRepository.get(),
                    module.credentialsRepository.get(),
                    component.checkFeatureFlagUseCase.get(),
                    component.streamingSessionFactory.get(),
                    component.wampHandler.get(),
                    component.environmentProvider.get(),
                    Preconditions.checkNotNullFromProvides(component.appModule.application),
                    component.snackbarManager.get(),
                    Preconditions.checkNotNullFromProvides(Dispatchers.IO)
                )
            }
            58 -> {
                // The arguments run API, device name, build config, session, device preferences,
                // which is a different order from index 31, so check each position against the
                // constructor.
                val repository = component.cyvoNiaApi.get()
                // context.getString looks up a string resource by its numeric id when get() runs
                // and throws Resources.NotFoundException if no resource has that id.
                // Build.VERSION.SDK_INT passes the API level of the running device.
                val context = Preconditions.checkNotNullFromProvides(component.appModule.application)
                val commonBuildConfig = component.commonBuildConfig.get()
                val sessionUseCase = component.userSessionUseCase.get()
                val devicePreferences = component.devicePreferences.get()
                CredentialsRepository(
                    repository,
                    EmailUtils.getDeviceName(context),
                    commonBuildConfig,
                    sessionUseCase,
                    devicePreferences,
                    context.getString(2131821014),
                    Build.VERSION.SDK_INT
                )
            }
            59 -> {
                GalbeDorViewModel(
                    module.pageRepository.get()
                )
            }
            60 -> {
                // Wraps the ticketing repository, and the module's pageRepository at index 59 is
                // of this type.
                PageRepository(
                    component.ticketingRepository.get()
                )
            }
            61 -> {
                // Combines the session, sign-out helper and user-info fetcher with network status
                // and build config. The sign-out and user-info collaborators match the types built
                // by indices 62 and 63.
                SettingsViewModel(
                    component.userSessionUseCase.get(),
                    module.signOutHelper.get(),
                    module.userInfoFetcher.get(),
                    component.networkStatusProvider.get(),
                    component.commonBuildConfig.get(),
                    component.snackbarManager.get()
                )
            }
            62 -> {
                // Sign-out needs the settings repository, session, device preferences and OAuth
                // configuration, all from the component.
                SignOutHelper(
                    component.settingsRepository.get(),
                    component.userSessionUseCase.get(),
                    component.devicePreferences.get(),
                    component.oAuthConfiguration.get()
                )
            }
            63 -> {
                UserInfoFetcher(component.settingsRepository.get())
            }
            64 -> {
                // Reuses the module's snapshotLoader binding, the same one LoginViewModel takes at
                // index 30.
                MdmEnrollmentViewModel(
                    module.mdmTicketRepository.get(),
                    module.snapshotLoader.get(),
                    component.userSessionUseCase.get(),
                    component.checkFeatureFlagUseCase.get(),
                    component.navigationUseCase.get()
                )
            }
            65 -> {
                // Builds the module's mdmTicketRepository type from the component's client use
                // case.
                MdmTicketRepository(
                    component.clientUseCase.get()
                )
            }
            66 -> {
                TicketViewModel(
                    module.savedStateHandle
                )
            }
            67 -> {
                // Takes ticketFieldsUseCase from the module, and index 68 builds that type.
                TicketScreenViewModel(
                    module.ticketFieldsUseCase.get(),
                    module.savedStateHandle,
                    component.snackbarManager.get()
                )
            }
            68 -> {
                // Mixes a component repository with a module provider, so it depends on the same
                // customFieldListUseCase binding that TicketFormViewModel at index 4 uses.
                TicketFieldsUseCase(
                    component.ticketingRepository.get(),
                    module.customFieldListUseCase.get()
                )
            }
            69 -> {
                // Needs no dependencies, and a new instance is returned on every call.
                TicketListSharedViewModel()
            }
            70 -> {
                // Shares the ticketListUseCase and ticketStatusRepository providers with
                // SupportViewModel at index 10.
                TicketListViewModel(
                    module.ticketListUseCase.get(),
                    module.ticketStatusRepository.get(),
                    component.snackbarManager.get()
                )
            }
            71 -> {
                // The note list and processing attachment collaborators come from the module, and
                // indices 72 and 73 build those types.
                TicketNotesViewModel(
                    module.ticketNoteListUseCase.get(),
                    module.processingAttachmentListUseCase.get(),
                    Preconditions.checkNotNullFromProvides(Dispatchers.IO),
                    module.savedStateHandle,
                    component.snackbarManager.get()
                )
            }
            72 -> {
                // Combines notes and attachments from two component repositories with the
                // todayAtString value.
                TicketNoteListUseCase(
                    component.noteRepository.get(),
                    component.attachmentRepository.get(),
                    component.todayAtString.get()
                )
            }
            73 -> {
                ProcessingAttachmentListUseCase(
                    component.attachmentRepository.get()
                )
            }
            74 -> {
                // Takes only the IO dispatcher, checked like the others.
                DeviceSearchViewModel(Preconditions.checkNotNullFromProvides(Dispatchers.IO))
            }
            75 -> {
                // Indices 75 to 78 take the same action collaborators as 48, 50, 52 and 54 through
                // the same module providers. They pass only the snackbar manager besides, with no
                // MFA use case, code store or logger.
                EmailUpdateViewModel(
                    module.emailUpdateRepository.get(),
                    component.snackbarManager.get()
                )
            }
            76 -> {
                UpdateNameViewModel(
                    module.updateNameUseCase.get(),
                    component.snackbarManager.get()
                )
            }
            77 -> {
                PasswordChangeViewModel(
                    module.passwordChangeUseCase.get(),
                    component.snackbarManager.get()
                )
            }
            78 -> {
                PhoneNumberUpdateViewModel(
                    module.phoneNumberUpdater.get(),
                    component.snackbarManager.get()
                )
            }
            else -> throw AssertionError(providerIndex)
        }
    }
}
