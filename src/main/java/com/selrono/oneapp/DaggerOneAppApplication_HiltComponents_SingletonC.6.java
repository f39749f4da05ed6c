package com.selrono.oneapp;

import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import com.selrono.gesdk.GEUserLocationProvider;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.commissioning.complete.CommissioningCompleteViewModel;
import com.selrono.oneapp.commissioning.directionselection.CommissioningDirectionSelectionViewModel;
import com.selrono.oneapp.commissioning.router.CReachRouter;
import com.selrono.oneapp.commissioning.router.CameraRouter;
import com.selrono.oneapp.commissioning.router.FanSpeedSwitchRouter;
import com.selrono.oneapp.commissioning.router.LightRouter;
import com.selrono.oneapp.commissioning.router.LightStripRouter;
import com.selrono.oneapp.commissioning.router.MotionSensorRouter;
import com.selrono.oneapp.commissioning.router.PlugRouter;
import com.selrono.oneapp.commissioning.router.RemoteRouter;
import com.selrono.oneapp.commissioning.router.SwitchRouter;
import com.selrono.oneapp.commissioning.router.ThermostatRouter;
import com.selrono.oneapp.commissioning.router.WirelessSwitchRouter;
import com.selrono.oneapp.commissioning.thermostat.heattype.HeatTypeViewModel;
import com.selrono.oneapp.commissioning.thermostat.valvetype.ValveTypeViewModel;
import com.selrono.oneapp.commissioning.type.DeviceTypeListViewModel;
import com.selrono.oneapp.data.amazon.demo.DemoAmazonRepository;
import com.selrono.oneapp.data.analytics.AnalyticsServiceImpl;
import com.selrono.oneapp.data.appstate.ge.GEAppStateProvider;
import com.selrono.oneapp.data.clips.DemoClipRepository;
import com.selrono.oneapp.data.colors.DemoColorFavoriteRepository;
import com.selrono.oneapp.data.demo.DemoRepositoryImpl;
import com.selrono.oneapp.data.devices.DemoDeviceRepository;
import com.selrono.oneapp.data.devices.thermostat.DemoThermostatScheduleRepository;
import com.selrono.oneapp.data.devices.thermostat.history.DemoThermostatHistoryRepository;
import com.selrono.oneapp.data.di.ImageModule_ProvideHttpClientFactory;
import com.selrono.oneapp.data.errors.BroadcastingErrorInterceptor;
import com.selrono.oneapp.data.firmware.DemoFirmwareRepository;
import com.selrono.oneapp.data.groups.DemoGroupRepository;
import com.selrono.oneapp.data.locations.DemoLocationRepository;
import com.selrono.oneapp.data.notifications.OneAppFirebaseMessagingService;
import com.selrono.oneapp.data.notifications.OneAppFirebaseMessagingService_MembersInjector;
import com.selrono.oneapp.data.rooms.DemoRoomRepository;
import com.selrono.oneapp.data.scenes.DemoSceneRepository;
import com.selrono.oneapp.data.settings.FirebaseRemoteConfigRepository;
import com.selrono.oneapp.data.users.DemoUserRepository;
import com.selrono.oneapp.data.util.ProcessLifecycleProvider;
import com.selrono.oneapp.data.wifi.DemoWifiNetworksRepository;
import com.selrono.oneapp.data.wifi.credentials.DemoWifiCredentialStore;
import com.selrono.oneapp.developer.valuerestorer.ValueRestorerExampleViewModel;
import com.selrono.oneapp.di.BuildTypeModule_ProvideThreadPolicyFactory;
import com.selrono.oneapp.di.BuildTypeModule_ProvideVmPolicyFactory;
import com.selrono.oneapp.di.CommonModule_ProvideAppDispatchersFactory;
import com.selrono.oneapp.domain.notifications.PushNotificationClient;
import com.selrono.oneapp.elements.webview.WebViewViewModel;
import com.selrono.oneapp.home.HomeViewModel;
import com.selrono.oneapp.rooms.menu.RoomsAndDevicesMenuViewModel;
import com.selrono.oneapp.system.SystemInformationViewModel;
import com.selrono.tuyasdk.device.mappers.SignalLevelMapper;
import com.selrono.tuyasdk.recording.RecordingsHolder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Root component for the application. It owns the app-wide bindings and is the parent that every
 * retained-activity and service component is built from.
 */
public final class DaggerOneAppApplication_HiltComponents_SingletonC extends OneAppApplication_HiltComponents.SingletonC {
  /**
   * A self reference kept under the same name the nested components use, so code that hands
   * singletonC to child builders reads the same everywhere.
   */
  private final DaggerOneAppApplication_HiltComponents_SingletonC singletonC = this;

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call returns a new builder bound to this singleton. The builder holds no other state,
    // so builders are not shared between callers.
    return new ActivityRetainedCBuilder(singletonC);
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    // A new service builder is returned per call. Each service gets its own component, and only
    // the singleton is shared between them.
    return new ServiceCBuilder(singletonC);
  }

  /**
   * Sets the application's thread policy and VM policy fields from the build-type module. The same
   * instance is returned so the call can be chained.
   */
  private OneAppApplication injectOneAppApplication2(OneAppApplication instance) {
    OneAppApplication_MembersInjector.injectThreadPolicy(instance, BuildTypeModule_ProvideThreadPolicyFactory.provideThreadPolicy());
    OneAppApplication_MembersInjector.injectVmPolicy(instance, BuildTypeModule_ProvideVmPolicyFactory.provideVmPolicy());
    return instance;
  }

  /**
   * Component for views created inside a fragment. It keeps references to every enclosing scope so
   * bindings from the singleton, retained activity, activity and fragment can all be reached.
   */
  private static final class ViewWithFragmentCImpl extends OneAppApplication_HiltComponents.ViewWithFragmentC {
    private final DaggerOneAppApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Same self-reference pattern, which lets this component hand itself to any children under a
     * fixed name.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(DaggerOneAppApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * Builder for the fragment-hosted view component. The three parents are fixed at construction
   * and only the view is supplied later.
   */
  private static final class ViewWithFragmentCBuilder implements OneAppApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final DaggerOneAppApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(DaggerOneAppApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Null is rejected here with a NullPointerException at set time, not later in build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public OneAppApplication_HiltComponents.ViewWithFragmentC build() {
      // view(...) must be called before build(). Otherwise checkBuilderRequirement throws
      // IllegalStateException naming View.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Component created per view model under a retained activity. It is built from a
   * SavedStateHandle.
   */
  private static final class ViewModelCImpl extends OneAppApplication_HiltComponents.ViewModelC {
    private final DaggerOneAppApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private ViewModelCImpl(DaggerOneAppApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // No view models are registered in this scope, so a lookup by class name here finds no
      // provider. The map is immutable, and putting into it throws UnsupportedOperationException.
      return Collections.emptyMap();
    }
  }

  /**
   * Builder for the view-model component. The parents are fixed at construction, and the handle
   * must be supplied before build().
   */
  private static final class ViewModelCBuilder implements OneAppApplication_HiltComponents.ViewModelC.Builder {
    private final DaggerOneAppApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerOneAppApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle fails here, so build() only ever sees a non-null value or none at all.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public OneAppApplication_HiltComponents.ViewModelC build() {
      // build() throws IllegalStateException if savedStateHandle(...) was never called.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Component for views attached directly to an activity, with no fragment in between. It keeps
   * the singleton, retained-activity and activity parents.
   */
  private static final class ViewCImpl extends OneAppApplication_HiltComponents.ViewC {
    private final DaggerOneAppApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(DaggerOneAppApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * Builder for the activity-level view component. The parents are fixed, and a non-null view is
   * required before build().
   */
  private static final class ViewCBuilder implements OneAppApplication_HiltComponents.ViewC.Builder {
    private final DaggerOneAppApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(DaggerOneAppApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // Null is rejected when set, so the later requirement check only has to detect a missing
      // call.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public OneAppApplication_HiltComponents.ViewC build() {
      // A missing view fails here rather than surfacing as a null inside the component.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * One generic provider class serves every singleton binding. The integer id selects what get()
   * returns.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerOneAppApplication_HiltComponents_SingletonC singletonC;

    private final int id;

    SwitchingProvider(DaggerOneAppApplication_HiltComponents_SingletonC singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

    /**
     * T is erased at runtime, so this cast is never checked here; type safety rests entirely on
     * each id pairing with the right case below.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Each provider holds one fixed id, and this switch maps that id to one binding. The id
      // given at construction must match the case that builds the wanted type. If a case is
      // renumbered but the code that creates the provider is not, the wrong object is returned,
      // and the cast only fails later, where the value is used.
      switch (id) {
        case 0:
        // Only this case reads module state. The http client is built from the singleton's
        // imageModule field, so that field must be set before any provider with id 0 is asked.
        return (T) ImageModule_ProvideHttpClientFactory.provideHttpClient(singletonC.imageModule);

        case 1:
        return (T) singletonC.gEUserAnalyticsUpdater();

        case 2:
        return (T) singletonC.gEManager();

        case 3:
        // Cases that call a constructor directly return a new object on every get(). Whether
        // callers share one instance depends on how the provider is wrapped, not on this switch.
        return (T) new GEAppStateProvider();

        case 4:
        return (T) new GEUserLocationProvider();

        case 5:
        return (T) singletonC.userSettingsRepository();

        case 6:
        return (T) singletonC.loggingUserRepository();

        case 7:
        return (T) singletonC.gEUserDataSource();

        case 8:
        return (T) singletonC.tuyaUserDataSource();

        case 9:
        return (T) singletonC.tuyaManager();

        case 10:
        return (T) new DemoUserRepository();

        case 11:
        return (T) new DemoRepositoryImpl();

        case 12:
        return (T) singletonC.routingUserRepository();

        case 13:
        return (T) singletonC.gEAppStateUpdater();

        case 14:
        return (T) new ProcessLifecycleProvider();

        case 15:
        return (T) singletonC.systemPermissionStatusRepositoryImpl();

        case 16:
        return (T) singletonC.gEUserLocationUpdater();

        case 17:
        return (T) new FirebaseRemoteConfigRepository();

        case 18:
        return (T) singletonC.loggingDeviceRepository();

        case 19:
        return (T) singletonC.gEDeviceDataSource();

        case 20:
        return (T) singletonC.gEDeviceConnectionDataSource();

        case 21:
        return (T) singletonC.gEDeviceComponentsDataSource();

        case 22:
        return (T) singletonC.gEDeviceTimeDataSource();

        case 23:
        return (T) singletonC.tuyaDeviceDataSource();

        case 24:
        return (T) singletonC.tuyaLocationDataSource();

        case 25:
        return (T) singletonC.tuyaDeviceManagerDataSource();

        case 26:
        return (T) singletonC.tuyaDeviceComponentsDataSource();

        case 27:
        return (T) new SignalLevelMapper();

        case 28:
        return (T) new RecordingsHolder();

        case 29:
        return (T) new DemoDeviceRepository();

        case 30:
        return (T) singletonC.routingDeviceRepository();

        case 31:
        return (T) singletonC.userInteractionTracker();

        case 32:
        return (T) new BroadcastingErrorInterceptor();

        case 33:
        return (T) singletonC.appSettingsRepository();

        case 34:
        return (T) singletonC.loggingLocationRepository();

        case 35:
        return (T) new DemoLocationRepository();

        case 36:
        return (T) singletonC.routingLocationRepository();

        case 37:
        return (T) singletonC.loggingImageRepository();

        case 38:
        return (T) singletonC.realImageRepository();

        case 39:
        return (T) singletonC.realImageCache();

        case 40:
        return (T) singletonC.demoImageRepository();

        case 41:
        return (T) singletonC.demoImageCache();

        case 42:
        return (T) singletonC.routingImageRepository();

        case 43:
        return (T) singletonC.userLocationSettingsRepository();

        case 44:
        return (T) singletonC.loggingClipRepository();

        case 45:
        return (T) singletonC.tuyaClipDataSource();

        case 46:
        return (T) new DemoClipRepository();

        case 47:
        return (T) singletonC.routingClipRepository();

        case 48:
        return (T) singletonC.sensorOrientationTracker();

        case 49:
        return (T) singletonC.bluetoothHelper();

        case 50:
        return (T) singletonC.locationHelper();

        case 51:
        return (T) singletonC.loggingFirmwareRepository();

        case 52:
        return (T) singletonC.tuyaFirmwareDataSource();

        case 53:
        return (T) new DemoFirmwareRepository();

        case 54:
        return (T) singletonC.routingFirmwareRepository();

        case 55:
        return (T) singletonC.realWifiCredentialStore();

        case 56:
        return (T) new DemoWifiCredentialStore();

        case 57:
        return (T) singletonC.wifiHelper();

        case 58:
        return (T) singletonC.loggingCommissioningRepository();

        case 59:
        return (T) singletonC.gECommissioningDataSource();

        case 60:
        return (T) singletonC.gEHubCommissioningDataSource();

        case 61:
        return (T) singletonC.tuyaCommissioningDataSource();

        case 62:
        return (T) singletonC.demoCommissioningRepository();

        case 63:
        return (T) singletonC.routingCommissioningRepository();

        case 64:
        return (T) singletonC.loggingGroupRepository();

        case 65:
        return (T) new DemoGroupRepository();

        case 66:
        return (T) singletonC.routingGroupRepository();

        case 67:
        return (T) singletonC.loggingWifiNetworksRepository();

        case 68:
        return (T) singletonC.gEWifiNetworksDataSource();

        case 69:
        return (T) singletonC.observableWifiDataSource();

        case 70:
        return (T) new DemoWifiNetworksRepository();

        case 71:
        return (T) singletonC.routingWifiNetworksRepository();

        case 72:
        return (T) singletonC.loggingRoomRepository();

        case 73:
        return (T) new DemoRoomRepository();

        case 74:
        return (T) singletonC.routingRoomRepository();

        case 75:
        return (T) new DemoThermostatScheduleRepository();

        case 76:
        return (T) singletonC.loggingColorFavoriteRepository();

        case 77:
        return (T) singletonC.gEObservableColorFavoriteDataSource();

        case 78:
        return (T) new DemoColorFavoriteRepository();

        case 79:
        return (T) singletonC.routingColorFavoriteRepository();

        case 80:
        return (T) singletonC.loggingThermostatHistoryRepository();

        case 81:
        return (T) new DemoThermostatHistoryRepository();

        case 82:
        return (T) singletonC.routingThermostatHistoryRepository();

        case 83:
        return (T) singletonC.loggingAmazonRepository();

        case 84:
        return (T) singletonC.realAmazonRepository();

        case 85:
        return (T) new DemoAmazonRepository();

        case 86:
        return (T) singletonC.routingAmazonRepository();

        case 87:
        return (T) singletonC.locationSettingsRepository();

        case 88:
        return (T) singletonC.loggingSceneRepository();

        case 89:
        return (T) new DemoSceneRepository();

        case 90:
        return (T) singletonC.routingSceneRepository();

        // An id with no case is a wiring error, not a runtime condition, so it fails at once with
        // the bad id in the message.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Component for an Android Service. Its only parent is the singleton.
   */
  private static final class ServiceCImpl extends OneAppApplication_HiltComponents.ServiceC {
    private final DaggerOneAppApplication_HiltComponents_SingletonC singletonC;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(DaggerOneAppApplication_HiltComponents_SingletonC singletonC,
        Service serviceParam) {
      this.singletonC = singletonC;
    }

    private Set<PushNotificationClient> setOfPushNotificationClient() {
      // The set always holds exactly one client and is immutable. Adding a second push client
      // means building the set differently, not adding to this one. A fresh set is made on each
      // injection.
      return Collections.<PushNotificationClient>singleton(singletonC.provideTuyaPushNotificationClient());
    }

    @Override
    public void injectOneAppFirebaseMessagingService(OneAppFirebaseMessagingService service) {
      // The helper's return value is discarded because the service is filled in place.
      injectOneAppFirebaseMessagingService2(service);
    }

    private OneAppFirebaseMessagingService injectOneAppFirebaseMessagingService2(
        OneAppFirebaseMessagingService instance) {
      // Push clients are injected first, then dispatchers. The returned object is the same
      // instance that was passed in.
      OneAppFirebaseMessagingService_MembersInjector.injectPushNotificationClients(instance, setOfPushNotificationClient());
      OneAppFirebaseMessagingService_MembersInjector.injectAppDispatchers(instance, CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
      return instance;
    }
  }

  /**
   * Builder for the service component. It needs a non-null Service before build() succeeds.
   */
  private static final class ServiceCBuilder implements OneAppApplication_HiltComponents.ServiceC.Builder {
    private final DaggerOneAppApplication_HiltComponents_SingletonC singletonC;

    private Service service;

    private ServiceCBuilder(DaggerOneAppApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // A null service fails here with a NullPointerException, not in build().
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public OneAppApplication_HiltComponents.ServiceC build() {
      // build() refuses to run until a non-null Service has been supplied through service(...).
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
  }

  /**
   * Component for one fragment under an activity. It holds view-model and router providers for
   * that fragment.
   */
  private static final class FragmentCImpl extends OneAppApplication_HiltComponents.FragmentC {
    private final DaggerOneAppApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    /**
     * These provider fields are not final because initialize fills them, not field initializers or
     * constructor assignments.
     */
    private Provider<CommissioningCompleteViewModel> commissioningCompleteViewModelProvider;

    private Provider<CommissioningDirectionSelectionViewModel> commissioningDirectionSelectionViewModelProvider;

    private Provider<DeviceTypeListViewModel> deviceTypeListViewModelProvider;

    private Provider<HeatTypeViewModel> heatTypeViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<RoomsAndDevicesMenuViewModel> roomsAndDevicesMenuViewModelProvider;

    private Provider<SystemInformationViewModel> systemInformationViewModelProvider;

    private Provider<ValueRestorerExampleViewModel> valueRestorerExampleViewModelProvider;

    private Provider<ValveTypeViewModel> valveTypeViewModelProvider;

    private Provider<WebViewViewModel> webViewViewModelProvider;

    private Provider<LightRouter> lightRouterProvider;

    private Provider<MotionSensorRouter> motionSensorRouterProvider;

    private Provider<RemoteRouter> remoteRouterProvider;

    private Provider<ThermostatRouter> thermostatRouterProvider;

    private Provider<FanSpeedSwitchRouter> fanSpeedSwitchRouterProvider;

    private Provider<SwitchRouter> switchRouterProvider;

    private Provider<CReachRouter> cReachRouterProvider;

    private Provider<WirelessSwitchRouter> wirelessSwitchRouterProvider;

    private Provider<LightStripRouter> lightStripRouterProvider;

    private Provider<CameraRouter> cameraRouterProvider;

    private Provider<PlugRouter> plugRouterProvider;

    private FragmentCImpl(DaggerOneAppApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      // initialize runs last, after the parent component fields are assigned, so anything it sets
      // up can already reach the activity and singleton scopes.
      initialize(fragmentParam);
    }

    /**
     * Builds a new tracking service with its own AnalyticsServiceImpl on every call, so no state
     * is shared between callers.
     */
    private ScreenTrackingService screenTrackingService() {
      return new ScreenTrackingService(new AnalyticsServiceImpl());
    }

  }
}
