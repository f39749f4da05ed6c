package com.selrono.oneapp;

import com.zalnorel.cbygekit.foundation.GEManager;
import com.zalnorel.cbygekit.services.devices.DeviceService;
import com.zalnorel.cbygekit.services.devices.camera.TuyaIpcService;
import com.zalnorel.cbygekit.services.locations.LocationService;
import com.zalnorel.cbygekit.services.user.UserService;
import com.selrono.gesdk.GEUserLocationProvider;
import com.selrono.gesdk.GeSdkFactory;
import com.selrono.gesdk.di.GESdkModule_ProvideDeviceServiceFactory;
import com.selrono.gesdk.di.GESdkModule_ProvideLocationServiceFactory;
import com.selrono.gesdk.di.GESdkModule_ProvideManagerFactory;
import com.selrono.gesdk.di.GESdkModule_ProvideTuyaIpcServiceFactory;
import com.selrono.gesdk.di.GESdkModule_ProvideUserServiceFactory;
import com.selrono.oneapp.analytics.UserInteractionTracker;
import com.selrono.oneapp.commissioning.communication.BluetoothHelper;
import com.selrono.oneapp.commissioning.communication.LocationHelper;
import com.selrono.oneapp.commissioning.communication.WifiHelper;
import com.selrono.oneapp.data.amazon.LoggingAmazonRepository;
import com.selrono.oneapp.data.amazon.RoutingAmazonRepository;
import com.selrono.oneapp.data.amazon.demo.DemoAmazonRepository;
import com.selrono.oneapp.data.amazon.real.RealAmazonRepository;
import com.selrono.oneapp.data.analytics.AnalyticsServiceImpl;
import com.selrono.oneapp.data.appstate.ge.GEAppStateProvider;
import com.selrono.oneapp.data.appstate.ge.GEAppStateUpdater;
import com.selrono.oneapp.data.clips.DemoClipRepository;
import com.selrono.oneapp.data.clips.LoggingClipRepository;
import com.selrono.oneapp.data.clips.RoutingClipRepository;
import com.selrono.oneapp.data.clips.tuya.TuyaClipDataSource;
import com.selrono.oneapp.data.colors.DemoColorFavoriteRepository;
import com.selrono.oneapp.data.colors.LoggingColorFavoriteRepository;
import com.selrono.oneapp.data.colors.RoutingColorFavoriteRepository;
import com.selrono.oneapp.data.colors.ge.GEObservableColorFavoriteDataSource;
import com.selrono.oneapp.data.commissioning.DemoCommissioningRepository;
import com.selrono.oneapp.data.commissioning.LoggingCommissioningRepository;
import com.selrono.oneapp.data.commissioning.RoutingCommissioningRepository;
import com.selrono.oneapp.data.commissioning.ge.GECommissioningDataSource;
import com.selrono.oneapp.data.commissioning.ge.GEHubCommissioningDataSource;
import com.selrono.oneapp.data.commissioning.tuya.TuyaCommissioningDataSource;
import com.selrono.oneapp.data.demo.DemoRepositoryImpl;
import com.selrono.oneapp.data.devices.DemoDeviceRepository;
import com.selrono.oneapp.data.devices.LoggingDeviceRepository;
import com.selrono.oneapp.data.devices.RoutingDeviceRepository;
import com.selrono.oneapp.data.devices.ge.GEDeviceComponentsDataSource;
import com.selrono.oneapp.data.devices.ge.GEDeviceConnectionDataSource;
import com.selrono.oneapp.data.devices.ge.GEDeviceDataSource;
import com.selrono.oneapp.data.devices.ge.GEDeviceTimeDataSource;
import com.selrono.oneapp.data.devices.ge.observers.GEComponentObserversModule;
import com.selrono.oneapp.data.devices.thermostat.DemoThermostatScheduleRepository;
import com.selrono.oneapp.data.devices.thermostat.history.DemoThermostatHistoryRepository;
import com.selrono.oneapp.data.devices.thermostat.history.LoggingThermostatHistoryRepository;
import com.selrono.oneapp.data.devices.thermostat.history.RoutingThermostatHistoryRepository;
import com.selrono.oneapp.data.devices.tuya.TuyaDeviceComponentsDataSource;
import com.selrono.oneapp.data.devices.tuya.TuyaDeviceDataSource;
import com.selrono.oneapp.data.devices.tuya.TuyaDeviceManagerDataSource;
import com.selrono.oneapp.data.devices.tuya.observers.TuyaComponentObserversModule;
import com.selrono.oneapp.data.di.DataModuleBindings_Companion_ProvideUserRepositoryFactory;
import com.selrono.oneapp.data.di.ImageModule;
import com.selrono.oneapp.data.errors.BroadcastingErrorInterceptor;
import com.selrono.oneapp.data.errors.GEErrorMapper;
import com.selrono.oneapp.data.firmware.DemoFirmwareRepository;
import com.selrono.oneapp.data.firmware.LoggingFirmwareRepository;
import com.selrono.oneapp.data.firmware.RoutingFirmwareRepository;
import com.selrono.oneapp.data.firmware.tuya.TuyaFirmwareDataSource;
import com.selrono.oneapp.data.groups.DemoGroupRepository;
import com.selrono.oneapp.data.groups.LoggingGroupRepository;
import com.selrono.oneapp.data.groups.RoutingGroupRepository;
import com.selrono.oneapp.data.images.LoggingImageRepository;
import com.selrono.oneapp.data.images.RoutingImageRepository;
import com.selrono.oneapp.data.images.cache.ImageCache;
import com.selrono.oneapp.data.images.demo.DemoImageRepository;
import com.selrono.oneapp.data.images.real.RealImageRepository;
import com.selrono.oneapp.data.locations.DemoLocationRepository;
import com.selrono.oneapp.data.locations.LoggingLocationRepository;
import com.selrono.oneapp.data.locations.RoutingLocationRepository;
import com.selrono.oneapp.data.locations.tuya.TuyaLocationDataSource;
import com.selrono.oneapp.data.notifications.FirebasePushTokenProvider;
import com.selrono.oneapp.data.permissions.SystemPermissionStatusRepositoryImpl;
import com.selrono.oneapp.data.rooms.DemoRoomRepository;
import com.selrono.oneapp.data.rooms.LoggingRoomRepository;
import com.selrono.oneapp.data.rooms.RoutingRoomRepository;
import com.selrono.oneapp.data.scenes.DemoSceneRepository;
import com.selrono.oneapp.data.scenes.LoggingSceneRepository;
import com.selrono.oneapp.data.scenes.RoutingSceneRepository;
import com.selrono.oneapp.data.settings.AppSettingsRepository;
import com.selrono.oneapp.data.settings.FirebaseRemoteConfigRepository;
import com.selrono.oneapp.data.settings.LocationSettingsRepository;
import com.selrono.oneapp.data.settings.UserLocationSettingsRepository;
import com.selrono.oneapp.data.settings.UserSettingsRepository;
import com.selrono.oneapp.data.users.DemoUserRepository;
import com.selrono.oneapp.data.users.LoggingUserRepository;
import com.selrono.oneapp.data.users.RealUserRepository;
import com.selrono.oneapp.data.users.RoutingUserRepository;
import com.selrono.oneapp.data.users.ge.GEBoundVoiceAssistantsMapper;
import com.selrono.oneapp.data.users.ge.GEUserAnalyticsUpdater;
import com.selrono.oneapp.data.users.ge.GEUserDataSource;
import com.selrono.oneapp.data.users.ge.GEUserLocationUpdater;
import com.selrono.oneapp.data.users.ge.GEUserToUserMapper;
import com.selrono.oneapp.data.users.tuya.TuyaUserDataSource;
import com.selrono.oneapp.data.util.ProcessLifecycleProvider;
import com.selrono.oneapp.data.wifi.DemoWifiNetworksRepository;
import com.selrono.oneapp.data.wifi.LoggingWifiNetworksRepository;
import com.selrono.oneapp.data.wifi.ObservableWifiDataSource;
import com.selrono.oneapp.data.wifi.RoutingWifiNetworksRepository;
import com.selrono.oneapp.data.wifi.credentials.DemoWifiCredentialStore;
import com.selrono.oneapp.data.wifi.credentials.RealWifiCredentialStore;
import com.selrono.oneapp.data.wifi.ge.GEWifiNetworksDataSource;
import com.selrono.oneapp.di.CommonModule_ProvideAppDispatchersFactory;
import com.selrono.oneapp.domain.users.UserRepository;
import com.selrono.oneapp.elements.SensorOrientationTracker;
import com.selrono.tuyasdk.TuyaErrorMapper;
import com.selrono.tuyasdk.TuyaManager;
import com.selrono.tuyasdk.TuyaManagerImpl;
import com.selrono.tuyasdk.device.mappers.SignalLevelMapper;
import com.selrono.tuyasdk.di.TuyaSdkModule_ProvidePushServiceFactory;
import com.selrono.tuyasdk.di.TuyaSdkModule_ProvideTuyaManagerFactory;
import com.selrono.tuyasdk.di.TuyaSdkModule_ProvideUserServiceFactory;
import com.selrono.tuyasdk.notifications.TuyaPushNotificationClient;
import com.selrono.tuyasdk.recording.RecordingsHolder;
import com.tuya.smart.sdk.api.ITuyaPush;
import com.tuya.smart.sdk.api.ITuyaUser;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Singleton-level Dagger component. Bindings held in Provider fields are shared according to how
 * those providers were set up. Objects built by the private helper methods are created anew on
 * every call.
 */
public final class DaggerOneAppApplication_HiltComponents_SingletonC extends OneAppApplication_HiltComponents.SingletonC {
  /**
   * A final reference to this component held under a fixed field name.
   */
  private final DaggerOneAppApplication_HiltComponents_SingletonC singletonC = this;

  /**
   * Provider fields are not final because initialize fills them in after the constructor has
   * stored the modules. Until initialize returns, none of them may be read.
   */
  private Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  private Provider<BluetoothHelper> bluetoothHelperProvider;

  private Provider<BroadcastingErrorInterceptor> broadcastingErrorInterceptorProvider;

  private Provider<DemoAmazonRepository> demoAmazonRepositoryProvider;

  private Provider<DemoClipRepository> demoClipRepositoryProvider;

  private Provider<DemoColorFavoriteRepository> demoColorFavoriteRepositoryProvider;

  private Provider<DemoCommissioningRepository> demoCommissioningRepositoryProvider;

  private Provider<DemoDeviceRepository> demoDeviceRepositoryProvider;

  private Provider<DemoFirmwareRepository> demoFirmwareRepositoryProvider;

  private Provider<DemoGroupRepository> demoGroupRepositoryProvider;

  private Provider<DemoImageRepository> demoImageRepositoryProvider;

  private Provider<DemoLocationRepository> demoLocationRepositoryProvider;

  private Provider<DemoRepositoryImpl> demoRepositoryImplProvider;

  private Provider<DemoRoomRepository> demoRoomRepositoryProvider;

  private Provider<DemoSceneRepository> demoSceneRepositoryProvider;

  private Provider<DemoThermostatHistoryRepository> demoThermostatHistoryRepositoryProvider;

  private Provider<DemoThermostatScheduleRepository> demoThermostatScheduleRepositoryProvider;

  private Provider<DemoUserRepository> demoUserRepositoryProvider;

  private Provider<DemoWifiCredentialStore> demoWifiCredentialStoreProvider;

  private Provider<DemoWifiNetworksRepository> demoWifiNetworksRepositoryProvider;

  private Provider<FirebaseRemoteConfigRepository> firebaseRemoteConfigRepositoryProvider;

  private Provider<GEAppStateProvider> gEAppStateProvider;

  private Provider<GEAppStateUpdater> gEAppStateUpdaterProvider;

  private Provider<GECommissioningDataSource> gECommissioningDataSourceProvider;

  private Provider<GEDeviceComponentsDataSource> gEDeviceComponentsDataSourceProvider;

  private Provider<GEDeviceConnectionDataSource> gEDeviceConnectionDataSourceProvider;

  private Provider<GEDeviceDataSource> gEDeviceDataSourceProvider;

  private Provider<GEDeviceTimeDataSource> gEDeviceTimeDataSourceProvider;

  private Provider<GEHubCommissioningDataSource> gEHubCommissioningDataSourceProvider;

  private Provider<GEObservableColorFavoriteDataSource> gEObservableColorFavoriteDataSourceProvider;

  private Provider<GEUserAnalyticsUpdater> gEUserAnalyticsUpdaterProvider;

  private Provider<GEUserDataSource> gEUserDataSourceProvider;

  private Provider<GEUserLocationProvider> gEUserLocationProvider;

  private Provider<GEUserLocationUpdater> gEUserLocationUpdaterProvider;

  private Provider<GEWifiNetworksDataSource> gEWifiNetworksDataSourceProvider;

  private Provider<LocationHelper> locationHelperProvider;

  private Provider<LocationSettingsRepository> locationSettingsRepositoryProvider;

  private Provider<LoggingAmazonRepository> loggingAmazonRepositoryProvider;

  private Provider<LoggingClipRepository> loggingClipRepositoryProvider;

  private Provider<LoggingColorFavoriteRepository> loggingColorFavoriteRepositoryProvider;

  private Provider<LoggingCommissioningRepository> loggingCommissioningRepositoryProvider;

  private Provider<LoggingDeviceRepository> loggingDeviceRepositoryProvider;

  private Provider<LoggingFirmwareRepository> loggingFirmwareRepositoryProvider;

  private Provider<LoggingGroupRepository> loggingGroupRepositoryProvider;

  private Provider<LoggingImageRepository> loggingImageRepositoryProvider;

  private Provider<LoggingLocationRepository> loggingLocationRepositoryProvider;

  private Provider<LoggingRoomRepository> loggingRoomRepositoryProvider;

  private Provider<LoggingSceneRepository> loggingSceneRepositoryProvider;

  private Provider<LoggingThermostatHistoryRepository> loggingThermostatHistoryRepositoryProvider;

  private Provider<LoggingUserRepository> loggingUserRepositoryProvider;

  private Provider<LoggingWifiNetworksRepository> loggingWifiNetworksRepositoryProvider;

  private Provider<ObservableWifiDataSource> observableWifiDataSourceProvider;

  private Provider<ProcessLifecycleProvider> processLifecycleProvider;

  /**
   * The demo and real disk caches share the type Provider<ImageCache> and differ only by field
   * name. Swapping them still compiles.
   */
  private Provider<ImageCache> provideDemoImageDiskCacheProvider;

  private Provider<OkHttpClient> provideHttpClientProvider;

  private Provider<GEManager> provideManagerProvider;

  private Provider<ImageCache> provideRealImageDiskCacheProvider;

  private Provider<TuyaManager> provideTuyaManagerProvider;

  private Provider<RealAmazonRepository> realAmazonRepositoryProvider;

  private Provider<RealImageRepository> realImageRepositoryProvider;

  private Provider<RealWifiCredentialStore> realWifiCredentialStoreProvider;

  private Provider<RecordingsHolder> recordingsHolderProvider;

  private Provider<RoutingAmazonRepository> routingAmazonRepositoryProvider;

  private Provider<RoutingClipRepository> routingClipRepositoryProvider;

  private Provider<RoutingColorFavoriteRepository> routingColorFavoriteRepositoryProvider;

  private Provider<RoutingCommissioningRepository> routingCommissioningRepositoryProvider;

  private Provider<RoutingDeviceRepository> routingDeviceRepositoryProvider;

  private Provider<RoutingFirmwareRepository> routingFirmwareRepositoryProvider;

  private Provider<RoutingGroupRepository> routingGroupRepositoryProvider;

  private Provider<RoutingImageRepository> routingImageRepositoryProvider;

  private Provider<RoutingLocationRepository> routingLocationRepositoryProvider;

  private Provider<RoutingRoomRepository> routingRoomRepositoryProvider;

  private Provider<RoutingSceneRepository> routingSceneRepositoryProvider;

  private Provider<RoutingThermostatHistoryRepository> routingThermostatHistoryRepositoryProvider;

  private Provider<RoutingUserRepository> routingUserRepositoryProvider;

  private Provider<RoutingWifiNetworksRepository> routingWifiNetworksRepositoryProvider;

  private Provider<SensorOrientationTracker> sensorOrientationTrackerProvider;

  private Provider<SignalLevelMapper> signalLevelMapperProvider;

  private Provider<SystemPermissionStatusRepositoryImpl> systemPermissionStatusRepositoryImplProvider;

  private Provider<TuyaClipDataSource> tuyaClipDataSourceProvider;

  private Provider<TuyaCommissioningDataSource> tuyaCommissioningDataSourceProvider;

  private Provider<TuyaDeviceComponentsDataSource> tuyaDeviceComponentsDataSourceProvider;

  private Provider<TuyaDeviceDataSource> tuyaDeviceDataSourceProvider;

  private Provider<TuyaDeviceManagerDataSource> tuyaDeviceManagerDataSourceProvider;

  private Provider<TuyaFirmwareDataSource> tuyaFirmwareDataSourceProvider;

  private Provider<TuyaLocationDataSource> tuyaLocationDataSourceProvider;

  private Provider<TuyaUserDataSource> tuyaUserDataSourceProvider;

  private Provider<UserInteractionTracker> userInteractionTrackerProvider;

  private Provider<UserLocationSettingsRepository> userLocationSettingsRepositoryProvider;

  private Provider<UserSettingsRepository> userSettingsRepositoryProvider;

  private Provider<WifiHelper> wifiHelperProvider;

  /**
   * Module instances are fixed at construction. Helper methods read them on every call, so they
   * must not be null.
   */
  private final ImageModule imageModule;

  private final ApplicationContextModule applicationContextModule;

  private final GEComponentObserversModule gEComponentObserversModule;

  private final TuyaComponentObserversModule tuyaComponentObserversModule;

  private DaggerOneAppApplication_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam,
      GEComponentObserversModule gEComponentObserversModuleParam,
      ImageModule imageModuleParam,
      TuyaComponentObserversModule tuyaComponentObserversModuleParam) {
    // The module fields are assigned before initialize runs. The private helper methods read these
    // fields rather than the parameters, so a helper reached during initialize still finds them
    // set.
    this.imageModule = imageModuleParam;
    this.applicationContextModule = applicationContextModuleParam;
    this.gEComponentObserversModule = gEComponentObserversModuleParam;
    this.tuyaComponentObserversModule = tuyaComponentObserversModuleParam;
    initialize(applicationContextModuleParam, gEComponentObserversModuleParam, imageModuleParam, tuyaComponentObserversModuleParam);
  }

  /**
   * The constructor is private, so instances come only through this builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new factory on each call. The app-state and user-location objects come from their providers,
   * so whether they are shared depends on those providers, not on this method.
   */
  private GeSdkFactory geSdkFactory() {
    return new GeSdkFactory(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), gEAppStateProvider.get(), gEUserLocationProvider.get());
  }

  /**
   * Every call builds a fresh GeSdkFactory and asks the module for a manager from it. The services
   * below do not call this method; they go through provideManagerProvider instead.
   */
  private GEManager gEManager() {
    return GESdkModule_ProvideManagerFactory.provideManager(geSdkFactory());
  }

  /**
   * The manager comes from provideManagerProvider, so all four GE services share whatever instance
   * that provider hands out. Calling gEManager() here would build a new SDK factory on each
   * lookup.
   */
  private UserService userService() {
    return GESdkModule_ProvideUserServiceFactory.provideUserService(provideManagerProvider.get());
  }

  private GEUserDataSource gEUserDataSource() {
    return new GEUserDataSource(userService(), new GEUserToUserMapper(), new GEBoundVoiceAssistantsMapper(), new GEErrorMapper());
  }

  private LocationService locationService() {
    return GESdkModule_ProvideLocationServiceFactory.provideLocationService(provideManagerProvider.get());
  }

  private DeviceService deviceService() {
    return GESdkModule_ProvideDeviceServiceFactory.provideDeviceService(provideManagerProvider.get());
  }

  /**
   * Comes from the same provider-held manager as the other GE services, so all four share one SDK
   * entry point per provider result.
   */
  private TuyaIpcService tuyaIpcService() {
    return GESdkModule_ProvideTuyaIpcServiceFactory.provideTuyaIpcService(provideManagerProvider.get());
  }

  /**
   * Needs only the application context taken from the context module. A new instance is made on
   * each call.
   */
  private TuyaManagerImpl tuyaManagerImpl() {
    return new TuyaManagerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Wraps a freshly built TuyaManagerImpl on each call. The user and push lookups below take the
   * manager from provideTuyaManagerProvider instead.
   */
  private TuyaManager tuyaManager() {
    return TuyaSdkModule_ProvideTuyaManagerFactory.provideTuyaManager(tuyaManagerImpl());
  }

  /**
   * Resolved from the provider-held Tuya manager on each call, so the user service follows
   * whatever manager instance that provider hands out.
   */
  private ITuyaUser iTuyaUser() {
    return TuyaSdkModule_ProvideUserServiceFactory.provideUserService(provideTuyaManagerProvider.get());
  }

  private ITuyaPush iTuyaPush() {
    return TuyaSdkModule_ProvidePushServiceFactory.providePushService(provideTuyaManagerProvider.get());
  }

  /**
   * Built anew per call. The user and push services are each looked up again through the Tuya
   * manager provider.
   */
  private TuyaPushNotificationClient tuyaPushNotificationClient() {
    return new TuyaPushNotificationClient(iTuyaUser(), iTuyaPush());
  }

  /**
   * Every argument is resolved again on each call: three GE services from the shared manager, the
   * Tuya user service, and new mapper, push-client and token-provider objects.
   */
  private TuyaUserDataSource tuyaUserDataSource() {
    return new TuyaUserDataSource(locationService(), deviceService(), tuyaIpcService(), iTuyaUser(), new TuyaErrorMapper(), tuyaPushNotificationClient(), new FirebasePushTokenProvider(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
  }

  /**
   * Mixes shared and per-call dependencies. The GE and Tuya user data sources come from their
   * providers, while the device service, location service and error mapper are looked up or
   * created here each time.
   */
  private RealUserRepository realUserRepository() {
    return new RealUserRepository(gEUserDataSourceProvider.get(), tuyaUserDataSourceProvider.get(), deviceService(), locationService(), new GEErrorMapper());
  }

  /**
   * The real repository is built fresh on each call. The demo user repository and the demo state
   * holder come from providers, so they can be shared across routing instances.
   */
  private RoutingUserRepository routingUserRepository() {
    return new RoutingUserRepository(realUserRepository(), demoUserRepositoryProvider.get(), demoRepositoryImplProvider.get());
  }

  /**
   * The logging layer sits outside routing, so it sees calls before they reach either the real or
   * the demo repository.
   */
  private LoggingUserRepository loggingUserRepository() {
    return new LoggingUserRepository(routingUserRepository());
  }

  /**
   * Both repositories are handed over as providers rather than instances, so the binding decides
   * which one to resolve, and only that one gets built. The raw Provider cast is there because
   * Java generics are invariant: a Provider<RoutingUserRepository> is not a Provider of any
   * supertype. The cast is unchecked, so a type mismatch would only surface when the value is
   * used.
   */
  private UserRepository userRepository() {
    return DataModuleBindings_Companion_ProvideUserRepositoryFactory.provideUserRepository(loggingUserRepositoryProvider, ((Provider) routingUserRepositoryProvider));
  }

  /**
   * Resolves userRepository() on each call, so each settings repository gets its own result from
   * the provider-based binding above.
   */
  private UserSettingsRepository userSettingsRepository() {
    return new UserSettingsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), userRepository());
  }

  /**
   * Takes the settings repository from its provider rather than calling userSettingsRepository(),
   * so it uses the instance that provider hands out instead of building a new chain. The analytics
   * service is created new per call.
   */
  private GEUserAnalyticsUpdater gEUserAnalyticsUpdater() {
    return new GEUserAnalyticsUpdater(userService(), userSettingsRepositoryProvider.get(), new AnalyticsServiceImpl(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
  }
}
