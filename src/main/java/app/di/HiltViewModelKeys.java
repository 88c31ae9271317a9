/*
 * Activity-level component: it tells Hilt which view-model classes have bindings, builds
 * view-model component builders and injects MainActivity's fields. getViewModelComponentBuilder
 * and getHiltInternalFactoryFactory each build an EventParcel from the same two parent components,
 * so view models made through either path draw on the same app and retained components. The nested
 * Builder requires an activity and produces one instance per build. Beyond the two component
 * references, no method keeps state between calls.
 */
package app.di;

import android.app.Activity;

import com.google.common.collect.ImmutableMap;

import app.branding.loader.BrandingLoader;
import app.navigation.NavigationUseCase;
import app.retry.Logger;
import app.ui.snackbar.SnackbarManager;

import com.solvira.MainActivity;
import com.solvira.ticketing.ticket.navigation.shared.TicketListSharedViewModel_HiltModules;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;

import deeplink.DeeplinkHandler;

import di.EventParcel;

import featureflag.CheckFeatureFlagUseCase;

import java.util.Map;

import push.NotificationChannelHelper;

import registration.RegistrationViewModel;

import user.update.ConnectionStateHolder;

/**
 * Holds only the app component and the retained component, and every builder and map it returns is
 * created fresh on each call.
 */
public final class HiltViewModelKeys extends ComponentBase {
    /**
     * App-wide component; all of MainActivity's injected values come from its providers.
     */
    public final AppDependencies appComponent;
    /**
     * The retained component this activity component was built under; it is passed on to each
     * EventParcel.
     */
    public final ActivityRetainedComponent activityComponent;

    public HiltViewModelKeys(AppDependencies appComponent, ActivityRetainedComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    // Maps each view model key to its entry.
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        // Keys are class-name strings, and a duplicate name would make build throw
        // IllegalArgumentException. The finished map is handed to DefaultViewModelFactories in
        // getHiltInternalFactoryFactory.
        ImmutableMap.Builder<String, Boolean> transitionDefaults = ImmutableMap.builderWithExpectedSize(44);
        transitionDefaults.put("app.account.UpdateEmailViewModel", Boolean.TRUE);
        transitionDefaults.put("app.bravazo.BravaZoViewModel", Boolean.TRUE);
        transitionDefaults.put("app.collect.KnowledgeBaseStateHolder", Boolean.TRUE);
        transitionDefaults.put("app.cyvonia.CyvoNiaViewModel", Boolean.TRUE);
        transitionDefaults.put("app.device.dashboard.DeviceDashboardViewModel", Boolean.TRUE);
        transitionDefaults.put("app.emailupdate.EmailUpdateViewModel", Boolean.TRUE);
        transitionDefaults.put("app.environment2.EnvironmentViewModel", Boolean.TRUE);
        transitionDefaults.put("app.feedback.SettingsViewModel", Boolean.TRUE);
        transitionDefaults.put("app.filedownload.FileDownloadViewModel", Boolean.TRUE);
        transitionDefaults.put("app.form.picker.TicketFormViewModel", Boolean.TRUE);
        transitionDefaults.put("app.knowledge.ui.TicketViewModel", Boolean.TRUE);
        transitionDefaults.put("app.login.LoginViewModel", Boolean.TRUE);
        transitionDefaults.put("app.login.ui.KnowledgeBaseRepository", Boolean.TRUE);
        transitionDefaults.put("app.mdm.MdmStatusViewModel", Boolean.TRUE);
        transitionDefaults.put("app.mdm.dashboard.MDMDashboardViewModel", Boolean.TRUE);
        transitionDefaults.put("app.mfa.password.PasswordMfaViewModel", Boolean.TRUE);
        transitionDefaults.put("app.navigation.ui.NavigationEventsHolder", Boolean.TRUE);
        transitionDefaults.put("app.navigation.ui.NavigationViewModel", Boolean.TRUE);
        transitionDefaults.put("app.note.add.AddNoteViewModel", Boolean.TRUE);
        transitionDefaults.put("app.permission2.ArticleListViewModel", Boolean.TRUE);
        transitionDefaults.put("app.phoneupdate.UpdatePhoneViewModel", Boolean.TRUE);
        transitionDefaults.put("app.reminder.ReminderViewModel", Boolean.TRUE);
        transitionDefaults.put("app.restrictions.GeolocationViewModel", Boolean.TRUE);
        transitionDefaults.put("app.settings.phone.PhoneNumberUpdateViewModel", Boolean.TRUE);
        transitionDefaults.put("app.snackbar.SnackbarViewModel", Boolean.TRUE);
        transitionDefaults.put("app.state.NameViewModel", Boolean.TRUE);
        transitionDefaults.put("app.streaming.StreamingViewModel", Boolean.TRUE);
        transitionDefaults.put("app.support2.DashboardTabsViewModel", Boolean.TRUE);
        transitionDefaults.put("app.support2.SupportViewModel", Boolean.TRUE);
        transitionDefaults.put("app.ticket.notes.TicketNotesViewModel", Boolean.TRUE);
        transitionDefaults.put("app.ticketlist.TicketListViewModel", Boolean.TRUE);
        transitionDefaults.put("attach.picker.AttachmentViewModel", Boolean.TRUE);
        // The one value that is not hard-coded:
        // TicketListSharedViewModel_HiltModules.KeyModule.provide supplies it on each call, so
        // that module decides this entry.
        transitionDefaults.put("com.solvira.ticketing.ticket.navigation.shared.TicketListSharedViewModel", TicketListSharedViewModel_HiltModules.KeyModule.provide());
        transitionDefaults.put("devicelist.ui.DeviceListViewModel", Boolean.TRUE);
        transitionDefaults.put("devices.search.DeviceSearchViewModel", Boolean.TRUE);
        transitionDefaults.put("galbedor.GalbeDorViewModel", Boolean.TRUE);
        transitionDefaults.put("knowledgebase.KnowledgeBaseViewModel", Boolean.TRUE);
        transitionDefaults.put("mdm.dashboard.MdmEnrollmentViewModel", Boolean.TRUE);
        transitionDefaults.put("screens.MfaLoginViewModel", Boolean.TRUE);
        transitionDefaults.put("sessionui.SessionViewModel", Boolean.TRUE);
        transitionDefaults.put("ticket.screen.TicketDetailsViewModel", Boolean.TRUE);
        transitionDefaults.put("ui.task.RestrictionsViewModel", Boolean.TRUE);
        transitionDefaults.put("updatename.UpdateNameViewModel", Boolean.TRUE);
        // Holds the same 43 names, in the same order, as ActivityBindings.getHiltViewModelMap.
        // LazyClassKeyMap lets lookups by Class match on class name without loading every class.
        return LazyClassKeyMap.of(transitionDefaults.build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Returns a new EventParcel per call, carrying the same two parent components as this one.
        return new EventParcel(appComponent, activityComponent);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Rebuilds the key map and a new EventParcel on each call, then hands both to the internal
        // factory of DefaultViewModelFactories. Calling it twice yields two independent factories
        // over the same parents.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new EventParcel(appComponent, activityComponent));
    }

    // Sets MainActivity's handlers from the app component.
    @Override
    public void injectMainActivity(MainActivity activity) {
        // Each field is read from the app component's provider with get and cast to the field's
        // type. A type mismatch throws ClassCastException and leaves the fields assigned before it
        // already set.
        activity.sessionUseCase = (ConnectionStateHolder) appComponent.getUserSessionUseCase().get();
        activity.notificationHandler = (NotificationChannelHelper) appComponent.getNotificationChannelHelper().get();
        activity.mdmHandler = (RegistrationViewModel) appComponent.getRegistrationViewModel().get();
        activity.sessionHandler = (BrandingLoader) appComponent.getDependency35().get();
        // The cast, not the getter's name, fixes the type that this provider's object must have.
        activity.deeplinkHandler = (DeeplinkHandler) appComponent.getNavigationViewModel().get();
        activity.analyticsHandler = (NavigationUseCase) appComponent.getNavigationUseCase().get();
        activity.trackingHandler = (SnackbarManager) appComponent.getSnackbarManager().get();
        activity.featureFlag = (CheckFeatureFlagUseCase) appComponent.getCheckFeatureFlagUseCase().get();
        activity.loggingUseCase = (Logger) appComponent.getLogger().get();
    }

    // Builds the component of one activity instance.
    public static final class Builder implements ActivityComponentBuilder {
        private final AppDependencies appComponent;
        private final ActivityRetainedComponent activityComponent;
        /**
         * Set only through activity(); build checks it but does not pass it on.
         */
        private Activity activity;

        public Builder(AppDependencies appComponent, ActivityRetainedComponent activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            // A null activity throws NullPointerException immediately.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            // Throws IllegalStateException if activity() was never called. The activity is not
            // stored in the new component, which is built from the two parents alone.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new HiltViewModelKeys(appComponent, activityComponent);
        }
    }
}
