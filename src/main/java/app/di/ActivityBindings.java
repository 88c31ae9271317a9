/*
 * Builds and holds the bindings of one view-model-level component: 79 provider slots created in
 * the constructor, some backing typed getters for repositories and use cases and the rest feeding
 * a map from view-model class to provider. Every slot is a ProviderFactory built from the app
 * component, this component and an integer id. Ten slots are wrapped in DoubleCheck, so each of
 * those yields one cached instance per component. getHiltViewModelMap reads the slots after
 * construction, so it relies on the constructor having filled every field.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;

/**
 * Extends ActivityComponentBase, so the Hilt view-model factory reaches these bindings through
 * getHiltViewModelMap and getHiltViewModelAssistedMap. All fields are public and final and are
 * assigned exactly once in the constructor, so a component instance never swaps a slot afterwards.
 */
public final class ActivityBindings extends ActivityComponentBase {
    /**
     * Each of the 35 slots declared as Provider<Object> backs exactly one typed getter below, and
     * every view-model entry comes from a slot declared as ProviderFactory. A Provider<Object>
     * slot may hold a DoubleCheck wrapper, while a ProviderFactory slot always holds the bare
     * factory. The declared type matters only to the compiler and to which casts the getters need.
     */
    public final Provider<Object> bindingSlot1;
    public final ProviderFactory bindingSlot10;
    public final Provider<Object> bindingSlot11;
    public final Provider<Object> bindingSlot12;
    public final Provider<Object> bindingSlot13;
    public final Provider<Object> bindingSlot14;
    public final ProviderFactory bindingSlot15;
    public final ProviderFactory bindingSlot16;
    public final Provider<Object> bindingSlot17;
    public final Provider<Object> bindingSlot18;
    public final ProviderFactory bindingSlot19;
    public final ProviderFactory bindingSlot2;
    public final ProviderFactory bindingSlot20;
    public final ProviderFactory bindingSlot21;
    public final ProviderFactory bindingSlot22;
    public final ProviderFactory bindingSlot23;
    public final Provider<Object> bindingSlot24;
    public final Provider<Object> bindingSlot25;
    /**
     * Holds a DoubleCheck wrapper, so every get on it returns the first instance built; it backs
     * getGetKnowledgeBaseDocInfoUseCase.
     */
    public final Provider<Object> bindingSlot26;
    public final ProviderFactory bindingSlot27;
    public final ProviderFactory bindingSlot28;
    public final ProviderFactory bindingSlot29;
    public final Provider<Object> bindingSlot3;
    public final ProviderFactory bindingSlot30;
    /**
     * Slots 31 to 34 are DoubleCheck-wrapped and back the login, snapshot, auth-state and SSO
     * getters, so each of those returns one shared instance for the life of this component.
     */
    public final Provider<Object> bindingSlot31;
    public final Provider<Object> bindingSlot32;
    public final Provider<Object> bindingSlot33;
    public final Provider<Object> bindingSlot34;
    public final ProviderFactory bindingSlot35;
    public final Provider<Object> bindingSlot36;
    public final ProviderFactory bindingSlot37;
    public final ProviderFactory bindingSlot38;
    public final ProviderFactory bindingSlot39;
    public final ProviderFactory bindingSlot4;
    public final ProviderFactory bindingSlot40;
    public final ProviderFactory bindingSlot41;
    public final ProviderFactory bindingSlot42;
    public final ProviderFactory bindingSlot43;
    public final ProviderFactory bindingSlot44;
    /**
     * Slots 45, 46, 47 and 49 are also DoubleCheck-wrapped; they back the U2F login, MFA switch,
     * request parser and email updater getters.
     */
    public final Provider<Object> bindingSlot45;
    public final Provider<Object> bindingSlot46;
    public final Provider<Object> bindingSlot47;
    public final ProviderFactory bindingSlot48;
    public final Provider<Object> bindingSlot49;
    public final Provider<Object> bindingSlot5;
    public final ProviderFactory bindingSlot50;
    public final Provider<Object> bindingSlot51;
    public final ProviderFactory bindingSlot52;
    public final Provider<Object> bindingSlot53;
    public final ProviderFactory bindingSlot54;
    public final Provider<Object> bindingSlot55;
    public final ProviderFactory bindingSlot56;
    public final ProviderFactory bindingSlot57;
    public final Provider<Object> bindingSlot58;
    public final ProviderFactory bindingSlot59;
    public final Provider<Object> bindingSlot6;
    public final Provider<Object> bindingSlot60;
    public final ProviderFactory bindingSlot61;
    public final Provider<Object> bindingSlot62;
    public final Provider<Object> bindingSlot63;
    public final ProviderFactory bindingSlot64;
    public final Provider<Object> bindingSlot65;
    public final ProviderFactory bindingSlot66;
    public final ProviderFactory bindingSlot67;
    public final Provider<Object> bindingSlot68;
    public final ProviderFactory bindingSlot69;
    public final Provider<Object> bindingSlot7;
    public final ProviderFactory bindingSlot70;
    public final ProviderFactory bindingSlot71;
    public final Provider<Object> bindingSlot72;
    public final Provider<Object> bindingSlot73;
    public final ProviderFactory bindingSlot74;
    public final ProviderFactory bindingSlot75;
    public final ProviderFactory bindingSlot76;
    public final ProviderFactory bindingSlot77;
    public final ProviderFactory bindingSlot78;
    public final ProviderFactory bindingSlot79;
    public final ProviderFactory bindingSlot8;
    public final Provider<Object> bindingSlot9;
    /**
     * Stored as passed in, without a null check. It is the only constructor argument kept as a
     * field; the app component reaches the slots only through the ProviderFactory instances.
     */
    public final SavedStateHandle savedStateHandle;

    /**
     * Creates all 79 slots before anything can call a getter. this is handed to each
     * ProviderFactory while later fields are still unassigned, so nothing may read another slot
     * until the constructor returns; a slot read earlier would still be null.
     */
    public ActivityBindings(AppDependencies appComponent, ActivityRetainedComponent activityComponent, SavedStateHandle savedStateHandle) {
        // Assigned first, so it is already set when this is handed to the factories below.
        this.savedStateHandle = savedStateHandle;
        // The ids passed to ProviderFactory run from 0 to 78 and each is used once, but not in
        // slot order: slot 1 takes id 1 while slot 2 takes id 0. When editing, keep each slot
        // paired with its own id rather than with its position in this list.
        this.bindingSlot1 = new ProviderFactory(appComponent, this, 1);
        // Slot 2 feeds the attach.picker.AttachmentViewModel entry in getHiltViewModelMap.
        this.bindingSlot2 = new ProviderFactory(appComponent, this, 0);
        this.bindingSlot3 = new ProviderFactory(appComponent, this, 3);
        this.bindingSlot4 = new ProviderFactory(appComponent, this, 2);
        this.bindingSlot5 = new ProviderFactory(appComponent, this, 5);
        this.bindingSlot6 = new ProviderFactory(appComponent, this, 6);
        this.bindingSlot7 = new ProviderFactory(appComponent, this, 7);
        this.bindingSlot8 = new ProviderFactory(appComponent, this, 4);
        this.bindingSlot9 = new ProviderFactory(appComponent, this, 9);
        this.bindingSlot10 = new ProviderFactory(appComponent, this, 8);
        this.bindingSlot11 = new ProviderFactory(appComponent, this, 11);
        this.bindingSlot12 = new ProviderFactory(appComponent, this, 12);
        this.bindingSlot13 = new ProviderFactory(appComponent, this, 13);
        this.bindingSlot14 = new ProviderFactory(appComponent, this, 14);
        // Slot 15 takes id 10, the id skipped between slot 10 (id 8) and slot 11 (id 11).
        this.bindingSlot15 = new ProviderFactory(appComponent, this, 10);
        this.bindingSlot16 = new ProviderFactory(appComponent, this, 15);
        this.bindingSlot17 = new ProviderFactory(appComponent, this, 17);
        this.bindingSlot18 = new ProviderFactory(appComponent, this, 18);
        this.bindingSlot19 = new ProviderFactory(appComponent, this, 16);
        this.bindingSlot20 = new ProviderFactory(appComponent, this, 19);
        this.bindingSlot21 = new ProviderFactory(appComponent, this, 20);
        this.bindingSlot22 = new ProviderFactory(appComponent, this, 21);
        this.bindingSlot23 = new ProviderFactory(appComponent, this, 22);
        this.bindingSlot24 = new ProviderFactory(appComponent, this, 24);
        this.bindingSlot25 = new ProviderFactory(appComponent, this, 25);
        // First DoubleCheck wrapper. DoubleCheck.provider calls the inner factory once, on the
        // first get, and returns that same instance afterwards, so slot 26 is scoped to this
        // component; the unwrapped slots get no such caching here.
        this.bindingSlot26 = DoubleCheck.provider(new ProviderFactory(appComponent, this, 26));
        // Slot 27 takes id 23, which no earlier slot uses; it feeds the
        // knowledgebase.KnowledgeBaseViewModel entry.
        this.bindingSlot27 = new ProviderFactory(appComponent, this, 23);
        this.bindingSlot28 = new ProviderFactory(appComponent, this, 27);
        this.bindingSlot29 = new ProviderFactory(appComponent, this, 28);
        this.bindingSlot30 = new ProviderFactory(appComponent, this, 29);
        // Slots 31 to 34 are wrapped one after another, each around its own factory, so they hold
        // four separate cached instances.
        this.bindingSlot31 = DoubleCheck.provider(new ProviderFactory(appComponent, this, 31));
        this.bindingSlot32 = DoubleCheck.provider(new ProviderFactory(appComponent, this, 32));
        this.bindingSlot33 = DoubleCheck.provider(new ProviderFactory(appComponent, this, 33));
        this.bindingSlot34 = DoubleCheck.provider(new ProviderFactory(appComponent, this, 34));
        // Slot 35 takes id 30, left free by the run above, and feeds app.login.LoginViewModel.
        this.bindingSlot35 = new ProviderFactory(appComponent, this, 30);
        this.bindingSlot36 = DoubleCheck.provider(new ProviderFactory(appComponent, this, 36));
        this.bindingSlot37 = new ProviderFactory(appComponent, this, 35);
        this.bindingSlot38 = new ProviderFactory(appComponent, this, 37);
        this.bindingSlot39 = new ProviderFactory(appComponent, this, 38);
        this.bindingSlot40 = new ProviderFactory(appComponent, this, 39);
        this.bindingSlot41 = new ProviderFactory(appComponent, this, 40);
        this.bindingSlot42 = new ProviderFactory(appComponent, this, 41);
        this.bindingSlot43 = new ProviderFactory(appComponent, this, 42);
        this.bindingSlot44 = new ProviderFactory(appComponent, this, 43);
        // Slots 45 to 47 are cached the same way; slot 48, between them and 49, is not, and it
        // feeds screens.MfaLoginViewModel.
        this.bindingSlot45 = DoubleCheck.provider(new ProviderFactory(appComponent, this, 45));
        this.bindingSlot46 = DoubleCheck.provider(new ProviderFactory(appComponent, this, 46));
        this.bindingSlot47 = DoubleCheck.provider(new ProviderFactory(appComponent, this, 47));
        this.bindingSlot48 = new ProviderFactory(appComponent, this, 44);
        this.bindingSlot49 = DoubleCheck.provider(new ProviderFactory(appComponent, this, 49));
        this.bindingSlot50 = new ProviderFactory(appComponent, this, 48);
        this.bindingSlot51 = new ProviderFactory(appComponent, this, 51);
        this.bindingSlot52 = new ProviderFactory(appComponent, this, 50);
        this.bindingSlot53 = new ProviderFactory(appComponent, this, 53);
        this.bindingSlot54 = new ProviderFactory(appComponent, this, 52);
        this.bindingSlot55 = new ProviderFactory(appComponent, this, 55);
        this.bindingSlot56 = new ProviderFactory(appComponent, this, 54);
        this.bindingSlot57 = new ProviderFactory(appComponent, this, 56);
        this.bindingSlot58 = new ProviderFactory(appComponent, this, 58);
        this.bindingSlot59 = new ProviderFactory(appComponent, this, 57);
        this.bindingSlot60 = new ProviderFactory(appComponent, this, 60);
        this.bindingSlot61 = new ProviderFactory(appComponent, this, 59);
        this.bindingSlot62 = new ProviderFactory(appComponent, this, 62);
        this.bindingSlot63 = new ProviderFactory(appComponent, this, 63);
        this.bindingSlot64 = new ProviderFactory(appComponent, this, 61);
        this.bindingSlot65 = new ProviderFactory(appComponent, this, 65);
        this.bindingSlot66 = new ProviderFactory(appComponent, this, 64);
        this.bindingSlot67 = new ProviderFactory(appComponent, this, 66);
        this.bindingSlot68 = new ProviderFactory(appComponent, this, 68);
        this.bindingSlot69 = new ProviderFactory(appComponent, this, 67);
        this.bindingSlot70 = new ProviderFactory(appComponent, this, 69);
        this.bindingSlot71 = new ProviderFactory(appComponent, this, 70);
        this.bindingSlot72 = new ProviderFactory(appComponent, this, 72);
        this.bindingSlot73 = new ProviderFactory(appComponent, this, 73);
        this.bindingSlot74 = new ProviderFactory(appComponent, this, 71);
        this.bindingSlot75 = new ProviderFactory(appComponent, this, 74);
        this.bindingSlot76 = new ProviderFactory(appComponent, this, 75);
        this.bindingSlot77 = new ProviderFactory(appComponent, this, 76);
        this.bindingSlot78 = new ProviderFactory(appComponent, this, 77);
        // Slot 79 feeds app.settings.phone.PhoneNumberUpdateViewModel in the view-model map.
        this.bindingSlot79 = new ProviderFactory(appComponent, this, 78);
    }

    /**
     * Each getter returns its slot under a raw cast to the typed Provider. The cast is unchecked,
     * so a slot whose object is not of the declared type fails with ClassCastException only where
     * the caller uses the value returned by get.
     */
    public Provider<ticket.note.usecase.AddNoteUseCase> getAddNoteUseCase() { return (Provider) bindingSlot3; }
    public Provider<app.result.AddTicketUseCase> getAddTicketUseCase() { return (Provider) bindingSlot7; }
    /**
     * Slot 1 is not DoubleCheck-wrapped, so this provider adds no caching of its own across get
     * calls.
     */
    public Provider<app.attachment.upload.AttachmentUploader> getAttachmentUploader() { return (Provider) bindingSlot1; }
    public Provider<app.contact.ContactRepository> getContactRepository() { return (Provider) bindingSlot14; }
    public Provider<cyvonia.register.CyvoNiaRepository> getCredentialsRepository() { return (Provider) bindingSlot58; }
    public Provider<ticket.attributes.TicketAttributeMapper> getCustomFieldListUseCase() { return (Provider) bindingSlot6; }
    public Provider<app.device.list.DeviceListUseCase> getDeviceListUseCase() { return (Provider) bindingSlot11; }
    /**
     * Backed by the cached slot 49, so repeated get calls return one instance per component.
     */
    public Provider<app.settings2.EmailUpdater> getEmailUpdateRepository() { return (Provider) bindingSlot49; }
    public Provider<coroutine.state.FormTypeListUseCase> getFormStateUseCase() { return (Provider) bindingSlot5; }
    public Provider<app.cache2.GetFileUseCase> getGetFileUseCase() { return (Provider) bindingSlot9; }
    /**
     * Cached slot 26; the next two getters use the unwrapped slots 25 and 24.
     */
    public Provider<app.knowledge2.GetKnowledgeBaseNinjaDocInfoUseCase> getGetKnowledgeBaseDocInfoUseCase() { return (Provider) bindingSlot26; }
    public Provider<app.knowledge2.GetKnowledgeBaseDocumentUrlUseCase> getGetKnowledgeBaseDocumentUrlUseCase() { return (Provider) bindingSlot25; }
    public Provider<app.knowledge2.KnowledgeBaseListUseCase> getKnowledgeBaseListUseCase() { return (Provider) bindingSlot24; }
    /**
     * Together with the login, snapshot and SSO getters below, this returns one of the cached
     * slots 31 to 34.
     */
    public Provider<app.sync.AuthStateRepository> getLoginConfigUseCase() { return (Provider) bindingSlot33; }
    public Provider<app.sync.LoginRepository> getLoginUseCase() { return (Provider) bindingSlot31; }
    /**
     * Slot 36 is DoubleCheck-wrapped, so get returns the same instance each time within this
     * component.
     */
    public Provider<mdm.details.MdmDeviceDetailsUseCase> getMdmDashboardUseCase() { return (Provider) bindingSlot36; }
    public Provider<app.fetch.TicketFetcher> getMdmTicketRepository() { return (Provider) bindingSlot65; }
    /**
     * Slots 47 and 46, behind this getter and the next, are both cached.
     */
    public Provider<app.passkey.RequestParser> getMfaCodeStore() { return (Provider) bindingSlot47; }
    public Provider<app.mfa.MfaSwitchUseCase> getMfaUseCase() { return (Provider) bindingSlot46; }
    public Provider<app.pages.PageRepository> getPageRepository() { return (Provider) bindingSlot60; }
    public Provider<app.settings2.PasswordRepository> getPasswordChangeUseCase() { return (Provider) bindingSlot53; }
    public Provider<app.settings2.PhoneRepository> getPhoneNumberUpdater() { return (Provider) bindingSlot55; }
    public Provider<app.attachment.upload.ProcessingAttachmentListUseCase> getProcessingAttachmentListUseCase() { return (Provider) bindingSlot73; }
    public Provider<app.sync4.ConnectUrlRepository> getScheduleLoader() { return (Provider) bindingSlot18; }
    /**
     * Slots 17 and 18, behind this getter and the one before it, are unwrapped factories.
     */
    public Provider<app.sync4.OverviewRepository> getScheduleTimeUseCase() { return (Provider) bindingSlot17; }
    public Provider<app.settings2.SignOutHelper> getSignOutHelper() { return (Provider) bindingSlot62; }
    public Provider<app.sync.SnapshotLoader> getSnapshotLoader() { return (Provider) bindingSlot32; }
    public Provider<app.sync.SsoLoginRepository> getSsoLoginRepository() { return (Provider) bindingSlot34; }
    public Provider<app.ticketform.TicketLoader> getTicketFieldsUseCase() { return (Provider) bindingSlot68; }
    public Provider<app.sync2.ItemRepository> getTicketListUseCase() { return (Provider) bindingSlot13; }
    public Provider<ticket.note.usecase.TicketNoteListUseCase> getTicketNoteListUseCase() { return (Provider) bindingSlot72; }
    public Provider<ticket.status.sync.TicketStatusRepository> getTicketStatusRepository() { return (Provider) bindingSlot12; }
    public Provider<app.sync.U2fLoginRepository> getU2fLoginRepository() { return (Provider) bindingSlot45; }
    public Provider<app.settings2.UserSettingsRepository> getUpdateNameUseCase() { return (Provider) bindingSlot51; }
    public Provider<app.settings2.UserInfoFetcher> getUserInfoFetcher() { return (Provider) bindingSlot63; }

    // The view models of this component, under the names of their classes.
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // Keys are fully qualified class names as strings. ImmutableMap.Builder.build throws
        // IllegalArgumentException on a duplicate key, so each name may appear only once; the
        // expected size is only a capacity hint.
        ImmutableMap.Builder<String, javax.inject.Provider<ViewModel>> viewModels = ImmutableMap.builderWithExpectedSize(44);
        // Every entry uses a slot declared as ProviderFactory, and none is DoubleCheck-wrapped, so
        // this map adds no caching. The raw cast turns each slot into a
        // javax.inject.Provider<ViewModel> without a runtime check.
        viewModels.put("app.account.UpdateEmailViewModel", (javax.inject.Provider) bindingSlot50);
        viewModels.put("app.bravazo.BravaZoViewModel", (javax.inject.Provider) bindingSlot57);
        viewModels.put("app.collect.KnowledgeBaseStateHolder", (javax.inject.Provider) bindingSlot29);
        viewModels.put("app.cyvonia.CyvoNiaViewModel", (javax.inject.Provider) bindingSlot43);
        viewModels.put("app.device.dashboard.DeviceDashboardViewModel", (javax.inject.Provider) bindingSlot19);
        viewModels.put("app.emailupdate.EmailUpdateViewModel", (javax.inject.Provider) bindingSlot76);
        viewModels.put("app.environment2.EnvironmentViewModel", (javax.inject.Provider) bindingSlot23);
        viewModels.put("app.feedback.SettingsViewModel", (javax.inject.Provider) bindingSlot64);
        viewModels.put("app.filedownload.FileDownloadViewModel", (javax.inject.Provider) bindingSlot10);
        viewModels.put("app.form.picker.TicketFormViewModel", (javax.inject.Provider) bindingSlot8);
        viewModels.put("app.knowledge.ui.TicketViewModel", (javax.inject.Provider) bindingSlot67);
        viewModels.put("app.login.LoginViewModel", (javax.inject.Provider) bindingSlot35);
        viewModels.put("app.login.ui.KnowledgeBaseRepository", (javax.inject.Provider) bindingSlot78);
        viewModels.put("app.mdm.MdmStatusViewModel", (javax.inject.Provider) bindingSlot44);
        viewModels.put("app.mdm.dashboard.MDMDashboardViewModel", (javax.inject.Provider) bindingSlot37);
        viewModels.put("app.mfa.password.PasswordMfaViewModel", (javax.inject.Provider) bindingSlot54);
        viewModels.put("app.navigation.ui.NavigationEventsHolder", (javax.inject.Provider) bindingSlot16);
        viewModels.put("app.navigation.ui.NavigationViewModel", (javax.inject.Provider) bindingSlot22);
        viewModels.put("app.note.add.AddNoteViewModel", (javax.inject.Provider) bindingSlot4);
        viewModels.put("app.permission2.ArticleListViewModel", (javax.inject.Provider) bindingSlot40);
        viewModels.put("app.phoneupdate.UpdatePhoneViewModel", (javax.inject.Provider) bindingSlot56);
        viewModels.put("app.reminder.ReminderViewModel", (javax.inject.Provider) bindingSlot30);
        viewModels.put("app.restrictions.GeolocationViewModel", (javax.inject.Provider) bindingSlot41);
        viewModels.put("app.settings.phone.PhoneNumberUpdateViewModel", (javax.inject.Provider) bindingSlot79);
        viewModels.put("app.snackbar.SnackbarViewModel", (javax.inject.Provider) bindingSlot42);
        viewModels.put("app.state.NameViewModel", (javax.inject.Provider) bindingSlot77);
        viewModels.put("app.streaming.StreamingViewModel", (javax.inject.Provider) bindingSlot59);
        viewModels.put("app.support2.DashboardTabsViewModel", (javax.inject.Provider) bindingSlot21);
        viewModels.put("app.support2.SupportViewModel", (javax.inject.Provider) bindingSlot15);
        viewModels.put("app.ticket.notes.TicketNotesViewModel", (javax.inject.Provider) bindingSlot74);
        viewModels.put("app.ticketlist.TicketListViewModel", (javax.inject.Provider) bindingSlot71);
        viewModels.put("attach.picker.AttachmentViewModel", (javax.inject.Provider) bindingSlot2);
        // For this same name, HiltViewModelKeys.getViewModelKeys takes its value from
        // TicketListSharedViewModel_HiltModules.KeyModule instead of TRUE.
        viewModels.put("com.solvira.ticketing.ticket.navigation.shared.TicketListSharedViewModel", (javax.inject.Provider) bindingSlot70);
        viewModels.put("devicelist.ui.DeviceListViewModel", (javax.inject.Provider) bindingSlot20);
        viewModels.put("devices.search.DeviceSearchViewModel", (javax.inject.Provider) bindingSlot75);
        viewModels.put("galbedor.GalbeDorViewModel", (javax.inject.Provider) bindingSlot61);
        viewModels.put("knowledgebase.KnowledgeBaseViewModel", (javax.inject.Provider) bindingSlot27);
        viewModels.put("mdm.dashboard.MdmEnrollmentViewModel", (javax.inject.Provider) bindingSlot66);
        viewModels.put("screens.MfaLoginViewModel", (javax.inject.Provider) bindingSlot48);
        viewModels.put("sessionui.SessionViewModel", (javax.inject.Provider) bindingSlot39);
        viewModels.put("ticket.screen.TicketDetailsViewModel", (javax.inject.Provider) bindingSlot69);
        viewModels.put("ui.task.RestrictionsViewModel", (javax.inject.Provider) bindingSlot38);
        viewModels.put("updatename.UpdateNameViewModel", (javax.inject.Provider) bindingSlot52);
        // LazyClassKeyMap turns the string keys into a Map keyed by Class and matches a looked-up
        // class by its name, so none of the 43 classes has to be loaded to build the map. The same
        // 43 names appear, in the same order, in HiltViewModelKeys.getViewModelKeys.
        return LazyClassKeyMap.of(viewModels.build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Returns the shared immutable empty map on every call, so an assisted-factory lookup here
        // always finds nothing, and putting into the map throws UnsupportedOperationException.
        return Collections.emptyMap();
    }
}
