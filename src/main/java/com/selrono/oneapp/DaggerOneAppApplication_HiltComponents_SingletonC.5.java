package com.selrono.oneapp;

import com.zalnorel.cbygekit.foundation.GEManager;
import com.selrono.gesdk.GEUserLocationProvider;
import com.selrono.oneapp.commissioning.communication.BluetoothHelper;
import com.selrono.oneapp.commissioning.communication.LocationHelper;
import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.data.amazon.LoggingAmazonRepository;
import com.selrono.oneapp.data.amazon.demo.DemoAmazonRepository;
import com.selrono.oneapp.data.appstate.ge.GEAppStateProvider;
import com.selrono.oneapp.data.appstate.ge.GEAppStateUpdater;
import com.selrono.oneapp.data.clips.DemoClipRepository;
import com.selrono.oneapp.data.clips.LoggingClipRepository;
import com.selrono.oneapp.data.colors.DemoColorFavoriteRepository;
import com.selrono.oneapp.data.colors.LoggingColorFavoriteRepository;
import com.selrono.oneapp.data.colors.ge.GEObservableColorFavoriteDataSource;
import com.selrono.oneapp.data.commissioning.DemoCommissioningRepository;
import com.selrono.oneapp.data.commissioning.LoggingCommissioningRepository;
import com.selrono.oneapp.data.commissioning.ge.GECommissioningDataSource;
import com.selrono.oneapp.data.commissioning.ge.GEHubCommissioningDataSource;
import com.selrono.oneapp.data.demo.DemoRepositoryImpl;
import com.selrono.oneapp.data.devices.DemoDeviceRepository;
import com.selrono.oneapp.data.devices.LoggingDeviceRepository;
import com.selrono.oneapp.data.devices.ge.GEDeviceComponentsDataSource;
import com.selrono.oneapp.data.devices.ge.GEDeviceConnectionDataSource;
import com.selrono.oneapp.data.devices.ge.GEDeviceDataSource;
import com.selrono.oneapp.data.devices.ge.GEDeviceTimeDataSource;
import com.selrono.oneapp.data.devices.ge.observers.GEComponentObserversModule;
import com.selrono.oneapp.data.devices.thermostat.DemoThermostatScheduleRepository;
import com.selrono.oneapp.data.devices.thermostat.history.DemoThermostatHistoryRepository;
import com.selrono.oneapp.data.devices.thermostat.history.LoggingThermostatHistoryRepository;
import com.selrono.oneapp.data.devices.tuya.observers.TuyaComponentObserversModule;
import com.selrono.oneapp.data.di.ImageModule;
import com.selrono.oneapp.data.errors.BroadcastingErrorInterceptor;
import com.selrono.oneapp.data.firmware.DemoFirmwareRepository;
import com.selrono.oneapp.data.firmware.LoggingFirmwareRepository;
import com.selrono.oneapp.data.groups.DemoGroupRepository;
import com.selrono.oneapp.data.groups.LoggingGroupRepository;
import com.selrono.oneapp.data.images.LoggingImageRepository;
import com.selrono.oneapp.data.images.cache.ImageCache;
import com.selrono.oneapp.data.images.demo.DemoImageRepository;
import com.selrono.oneapp.data.locations.DemoLocationRepository;
import com.selrono.oneapp.data.locations.LoggingLocationRepository;
import com.selrono.oneapp.data.rooms.DemoRoomRepository;
import com.selrono.oneapp.data.rooms.LoggingRoomRepository;
import com.selrono.oneapp.data.scenes.DemoSceneRepository;
import com.selrono.oneapp.data.scenes.LoggingSceneRepository;
import com.selrono.oneapp.data.settings.AppSettingsRepository;
import com.selrono.oneapp.data.settings.FirebaseRemoteConfigRepository;
import com.selrono.oneapp.data.settings.LocationSettingsRepository;
import com.selrono.oneapp.data.users.DemoUserRepository;
import com.selrono.oneapp.data.users.LoggingUserRepository;
import com.selrono.oneapp.data.users.ge.GEUserAnalyticsUpdater;
import com.selrono.oneapp.data.users.ge.GEUserDataSource;
import com.selrono.oneapp.data.users.ge.GEUserLocationUpdater;
import com.selrono.oneapp.data.util.ProcessLifecycleProvider;
import com.selrono.oneapp.data.wifi.DemoWifiNetworksRepository;
import com.selrono.oneapp.data.wifi.LoggingWifiNetworksRepository;
import com.selrono.oneapp.data.wifi.ObservableWifiDataSource;
import com.selrono.oneapp.data.wifi.credentials.DemoWifiCredentialStore;
import com.selrono.oneapp.data.wifi.ge.GEWifiNetworksDataSource;
import com.selrono.oneapp.di.BuildTypeModule_ProvideCrashlyticsTreeFactory;
import com.selrono.oneapp.di.CommonModule_ProvideAppDispatchersFactory;
import com.selrono.oneapp.di.CommonModule_ProvideSystemInformationFactory;
import com.selrono.oneapp.domain.settings.RemoteConfigRepository;
import com.selrono.oneapp.glide.tuya.TuyaClipPreviewImageModelLoader;
import com.selrono.oneapp.initializers.SystemInformation;
import com.selrono.tuyasdk.TuyaManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.SetBuilder;
import dagger.internal.SingleCheck;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import timber.log.Timber;

/**
 * Singleton-scoped Dagger component for the application. Bindings cached here live as long as this
 * component, and every caller that asks for one gets the same instance.
 */
public final class DaggerOneAppApplication_HiltComponents_SingletonC extends OneAppApplication_HiltComponents.SingletonC {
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
   * The demo and real image repositories each have their own ImageCache binding (this field and
   * provideRealImageDiskCacheProvider). They are separate instances, so demo images and real
   * images never share a disk cache.
   */
  private Provider<ImageCache> provideDemoImageDiskCacheProvider;

  private Provider<OkHttpClient> provideHttpClientProvider;

  private Provider<GEManager> provideManagerProvider;

  private Provider<ImageCache> provideRealImageDiskCacheProvider;

  private Provider<TuyaManager> provideTuyaManagerProvider;

  // Each binding is backed by a SwitchingProvider id; scoped bindings are wrapped in a caching check.
  private void initialize(ApplicationContextModule applicationContextModuleParam,
      GEComponentObserversModule gEComponentObserversModuleParam,
      ImageModule imageModuleParam, TuyaComponentObserversModule tuyaComponentObserversModuleParam) {
    // DoubleCheck builds the instance on the first get() and caches it under a lock, so concurrent
    // first calls still yield exactly one instance.
    this.provideHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 0));
    // The number passed to SwitchingProvider only picks which binding get() builds; it is not a
    // creation order. For example, ids 3 and 4 are assigned here before id 2. Changing an id means
    // changing the matching case in SwitchingProvider as well.
    this.gEAppStateProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 3));
    this.gEUserLocationProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 4));
    this.provideManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 2));
    this.gEUserDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 7));
    this.provideTuyaManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 9));
    this.tuyaUserDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 8));
    this.demoUserRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 10));
    this.demoRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 11));
    // There is no caching wrapper here, so every get() builds a new LoggingUserRepository. Any
    // state it needs to share comes from the scoped providers it is built from.
    this.loggingUserRepositoryProvider = new SwitchingProvider<>(singletonC, 6);
    // This is also unscoped, so each injection point gets its own routing wrapper over the shared
    // scoped repositories.
    this.routingUserRepositoryProvider = new SwitchingProvider<>(singletonC, 12);
    this.userSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 5));
    this.gEUserAnalyticsUpdaterProvider = DoubleCheck.provider(new SwitchingProvider<GEUserAnalyticsUpdater>(singletonC, 1));
    // SingleCheck caches without locking. If two threads race on the first get(), each may build
    // an instance, and callers can briefly see different ones. It is used only where that is
    // acceptable.
    this.processLifecycleProvider = SingleCheck.provider(new SwitchingProvider<>(singletonC, 14));
    this.systemPermissionStatusRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 15));
    this.gEAppStateUpdaterProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 13));
    this.gEUserLocationUpdaterProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 16));
    this.firebaseRemoteConfigRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 17));
    this.gEDeviceConnectionDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 20));
    this.gEDeviceComponentsDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 21));
    this.gEDeviceDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 19));
    this.gEDeviceTimeDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 22));
    this.tuyaLocationDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 24));
    this.tuyaDeviceManagerDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 25));
    this.tuyaDeviceComponentsDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 26));
    // This one is SingleCheck-cached, with the same first-call race as processLifecycleProvider.
    this.signalLevelMapperProvider = SingleCheck.provider(new SwitchingProvider<>(singletonC, 27));
    this.recordingsHolderProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 28));
    this.tuyaDeviceDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 23));
    this.demoDeviceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 29));
    // This is unscoped like the other logging repositories: a new instance on each get(), wrapping
    // the scoped device data sources and the demo device repository.
    this.loggingDeviceRepositoryProvider = new SwitchingProvider<>(singletonC, 18);
    this.routingDeviceRepositoryProvider = new SwitchingProvider<>(singletonC, 30);
    this.userInteractionTrackerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 31));
    this.broadcastingErrorInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 32));
    this.appSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AppSettingsRepository>(singletonC, 33));
    this.demoLocationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 35));
    this.loggingLocationRepositoryProvider = new SwitchingProvider<>(singletonC, 34);
    this.routingLocationRepositoryProvider = new SwitchingProvider<>(singletonC, 36);
    // The real disk cache is assigned just before the repository that uses it. The demo cache and
    // demo repository below follow the same order.
    this.provideRealImageDiskCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 39));
    this.realImageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 38));
    this.provideDemoImageDiskCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 41));
    this.demoImageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 40));
    // This one is unscoped, so every get() builds a new logging image repository on top of
    // whichever cached image repositories it is built from.
    this.loggingImageRepositoryProvider = new SwitchingProvider<>(singletonC, 37);
    this.routingImageRepositoryProvider = new SwitchingProvider<>(singletonC, 42);
    this.userLocationSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 43));
    this.tuyaClipDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 45));
    this.demoClipRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 46));
    this.loggingClipRepositoryProvider = new SwitchingProvider<>(singletonC, 44);
    this.routingClipRepositoryProvider = new SwitchingProvider<>(singletonC, 47);
    this.sensorOrientationTrackerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 48));
    this.bluetoothHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 49));
    this.locationHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 50));
    this.tuyaFirmwareDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 52));
    this.demoFirmwareRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 53));
    this.loggingFirmwareRepositoryProvider = new SwitchingProvider<>(singletonC, 51);
    this.routingFirmwareRepositoryProvider = new SwitchingProvider<>(singletonC, 54);
    this.realWifiCredentialStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 55));
    this.demoWifiCredentialStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 56));
    this.wifiHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 57));
    this.gEHubCommissioningDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 60));
    this.gECommissioningDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 59));
    this.tuyaCommissioningDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 61));
    this.demoCommissioningRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 62));
    // This is unscoped, so each get() builds a new logging commissioning repository. The GE, hub
    // and Tuya commissioning data sources above it are all DoubleCheck-cached and shared.
    this.loggingCommissioningRepositoryProvider = new SwitchingProvider<>(singletonC, 58);
    this.routingCommissioningRepositoryProvider = new SwitchingProvider<>(singletonC, 63);
    this.demoGroupRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 65));
    this.loggingGroupRepositoryProvider = new SwitchingProvider<>(singletonC, 64);
    this.routingGroupRepositoryProvider = new SwitchingProvider<>(singletonC, 66);
    this.gEWifiNetworksDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 68));
    this.observableWifiDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 69));
    this.demoWifiNetworksRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 70));
    this.loggingWifiNetworksRepositoryProvider = new SwitchingProvider<>(singletonC, 67);
    this.routingWifiNetworksRepositoryProvider = new SwitchingProvider<>(singletonC, 71);
    this.demoRoomRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 73));
    this.loggingRoomRepositoryProvider = new SwitchingProvider<>(singletonC, 72);
    this.routingRoomRepositoryProvider = new SwitchingProvider<>(singletonC, 74);
    this.demoThermostatScheduleRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 75));
    this.gEObservableColorFavoriteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 77));
    this.demoColorFavoriteRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 78));
    this.loggingColorFavoriteRepositoryProvider = new SwitchingProvider<>(singletonC, 76);
    this.routingColorFavoriteRepositoryProvider = new SwitchingProvider<>(singletonC, 79);
    this.demoThermostatHistoryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 81));
    this.loggingThermostatHistoryRepositoryProvider = new SwitchingProvider<>(singletonC, 80);
    this.routingThermostatHistoryRepositoryProvider = new SwitchingProvider<>(singletonC, 82);
    this.realAmazonRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 84));
    this.demoAmazonRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 85));
    this.loggingAmazonRepositoryProvider = new SwitchingProvider<>(singletonC, 83);
    this.routingAmazonRepositoryProvider = new SwitchingProvider<>(singletonC, 86);
    this.locationSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 87));
    this.demoSceneRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 89));
    this.loggingSceneRepositoryProvider = new SwitchingProvider<>(singletonC, 88);
    this.routingSceneRepositoryProvider = new SwitchingProvider<>(singletonC, 90);
  }

  @Override
  public void injectOneAppApplication(OneAppApplication oneAppApplication) {
    // This delegates to the private member-injection routine, which fills the application's
    // injected fields from this component.
    injectOneAppApplication2(oneAppApplication);
  }

  @Override
  public TuyaClipPreviewImageModelLoader.Factory tuyaClipPreviewImageFactory() {
    // A new Factory is built on every call, but all of them share the one cached OkHttpClient, so
    // its connection pool and dispatcher are shared too.
    return new TuyaClipPreviewImageModelLoader.Factory(provideHttpClientProvider.get());
  }

  @Override
  public GEUserAnalyticsUpdater getAnalyticsUpdater() {
    // This returns the component-wide instance, so repeated calls all get the same updater.
    return gEUserAnalyticsUpdaterProvider.get();
  }

  @Override
  public GEAppStateUpdater getAppStateUpdater() {
    // This returns the same cached instance on every call.
    return gEAppStateUpdaterProvider.get();
  }

  @Override
  public GEUserLocationUpdater getUserLocationUpdater() {
    // This returns the same cached instance on every call.
    return gEUserLocationUpdaterProvider.get();
  }

  @Override
  public SystemInformation getSystemInformation() {
    // The component does not cache this value. Each call goes straight to the module method, so
    // whether callers share one instance depends only on that method.
    return CommonModule_ProvideSystemInformationFactory.provideSystemInformation();
  }

  @Override
  public Set<Timber.Tree> getLoggingTrees() {
    // A new immutable set is built on each call. The 2 is the number of contributions and only
    // sizes the builder. It holds the Crashlytics tree plus the file-logging tree. Planting both
    // on every call would register each tree more than once.
    return SetBuilder.<Timber.Tree>newSetBuilder(2).add(BuildTypeModule_ProvideCrashlyticsTreeFactory.provideCrashlyticsTree()).add(provideFileLoggingTree()).build();
  }

  @Override
  public RemoteConfigRepository getRemoteConfigRepository() {
    // This hands out the same DoubleCheck-cached FirebaseRemoteConfigRepository under its
    // RemoteConfigRepository interface, so every caller shares one remote-config state.
    return firebaseRemoteConfigRepositoryProvider.get();
  }

  @Override
  public AppDispatchers getAppDispatchers() {
    // As with getSystemInformation, nothing is cached here, and each call goes to the module
    // method.
    return CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers();
  }
}
