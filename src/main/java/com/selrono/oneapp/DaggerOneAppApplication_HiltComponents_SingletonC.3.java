package com.selrono.oneapp;
import com.google.android.play.core.review.ReviewManager;
import com.selrono.gesdk.GEUserLocationProvider;
import com.selrono.oneapp.analytics.UserInteractionTracker;
import com.selrono.oneapp.commissioning.communication.BluetoothHelper;
import com.selrono.oneapp.data.clips.DemoClipRepository;
import com.selrono.oneapp.data.clips.LoggingClipRepository;
import com.selrono.oneapp.data.clips.RealClipRepository;
import com.selrono.oneapp.data.clips.RoutingClipRepository;
import com.selrono.oneapp.data.clips.tuya.TuyaClipDataSource;
import com.selrono.oneapp.data.demo.DemoRepositoryImpl;
import com.selrono.oneapp.data.devices.DemoDeviceRepository;
import com.selrono.oneapp.data.devices.LoggingDeviceRepository;
import com.selrono.oneapp.data.devices.RealDeviceRepository;
import com.selrono.oneapp.data.devices.RoutingDeviceRepository;
import com.selrono.oneapp.data.devices.common.ComponentObserver;
import com.selrono.oneapp.data.devices.ge.GEDeviceDataSource;
import com.selrono.oneapp.data.devices.ge.GEDeviceTimeDataSource;
import com.selrono.oneapp.data.devices.tuya.TuyaDeviceComponentsDataSource;
import com.selrono.oneapp.data.devices.tuya.TuyaDeviceDataSource;
import com.selrono.oneapp.data.devices.tuya.TuyaDeviceManagerDataSource;
import com.selrono.oneapp.data.devices.tuya.observers.TuyaComponentObserversModule;
import com.selrono.oneapp.data.devices.tuya.observers.TuyaComponentObserversModule_ProvideTuyaNotificationStatusObserverFactory;
import com.selrono.oneapp.data.devices.tuya.observers.TuyaComponentObserversModule_ProvideTuyaWifiRssiObserverFactory;
import com.selrono.oneapp.data.devices.tuya.observers.TuyaNotificationStatusObserver;
import com.selrono.oneapp.data.devices.tuya.observers.TuyaWifiRssiObserver;
import com.selrono.oneapp.data.di.DataModuleBindings_Companion_ProvideClipRepositoryFactory;
import com.selrono.oneapp.data.di.DataModuleBindings_Companion_ProvideDeviceRepositoryFactory;
import com.selrono.oneapp.data.di.DataModuleBindings_Companion_ProvideImageRepositoryFactory;
import com.selrono.oneapp.data.di.DataModuleBindings_Companion_ProvideLocationRepositoryFactory;
import com.selrono.oneapp.data.di.ImageModule;
import com.selrono.oneapp.data.di.ImageModule_ProvideDemoImageDiskCacheFactory;
import com.selrono.oneapp.data.di.ImageModule_ProvideImageSignatureGeneratorFactory;
import com.selrono.oneapp.data.di.ImageModule_ProvideRealImageDiskCacheFactory;
import com.selrono.oneapp.data.errors.BroadcastingErrorInterceptor;
import com.selrono.oneapp.data.file.FileDownloadRepositoryImpl;
import com.selrono.oneapp.data.file.shared.SharedFilesRepositoryImpl;
import com.selrono.oneapp.data.images.LoggingImageRepository;
import com.selrono.oneapp.data.images.RoutingImageRepository;
import com.selrono.oneapp.data.images.cache.ImageCache;
import com.selrono.oneapp.data.images.demo.DemoImageRepository;
import com.selrono.oneapp.data.images.real.ImageDeleter;
import com.selrono.oneapp.data.images.real.ImageDownloader;
import com.selrono.oneapp.data.images.real.ImageResponseErrorMapper;
import com.selrono.oneapp.data.images.real.ImageUploader;
import com.selrono.oneapp.data.images.real.ImageUrlBuilder;
import com.selrono.oneapp.data.images.real.RealImageRepository;
import com.selrono.oneapp.data.images.util.FileHelper;
import com.selrono.oneapp.data.images.util.ImageHelper;
import com.selrono.oneapp.data.locations.DemoLocationRepository;
import com.selrono.oneapp.data.locations.LoggingLocationRepository;
import com.selrono.oneapp.data.locations.RealLocationRepository;
import com.selrono.oneapp.data.locations.RoutingLocationRepository;
import com.selrono.oneapp.data.locations.savant.SavantLocationDataSource;
import com.selrono.oneapp.data.locations.tuya.TuyaLocationDataSource;
import com.selrono.oneapp.data.permissions.SystemPermissionStatusRepositoryImpl;
import com.selrono.oneapp.data.settings.AppSettingsRepository;
import com.selrono.oneapp.data.settings.UserLocationSettingsRepository;
import com.selrono.oneapp.data.settings.UserSettingsRepository;
import com.selrono.oneapp.data.users.tuya.TuyaUserDataSource;
import com.selrono.oneapp.data.util.ProcessLifecycleProvider;
import com.selrono.oneapp.di.CommonModule_ProvideAppDispatchersFactory;
import com.selrono.oneapp.di.CommonModule_ProvideReviewManagerFactory;
import com.selrono.oneapp.domain.clips.ClipRepository;
import com.selrono.oneapp.domain.devices.model.Component;
import com.selrono.oneapp.domain.devices.model.ComponentKey;
import com.selrono.oneapp.domain.devices.model.DeviceId;
import com.selrono.oneapp.domain.devices.model.DeviceRepository;
import com.selrono.oneapp.domain.images.ImageRepository;
import com.selrono.oneapp.domain.locations.LocationRepository;
import com.selrono.oneapp.domain.permission.ObserveSystemPermissionStatusUseCase;
import com.selrono.oneapp.elements.SensorOrientationTracker;
import com.selrono.tuyasdk.TuyaErrorMapper;
import com.selrono.tuyasdk.device.TuyaDeviceApiImpl;
import com.selrono.tuyasdk.device.TuyaDeviceCloudControllerImpl;
import com.selrono.tuyasdk.device.TuyaDeviceConnectionManagerImpl;
import com.selrono.tuyasdk.device.TuyaDeviceControllerImpl;
import com.selrono.tuyasdk.device.TuyaDeviceManagerImpl;
import com.selrono.tuyasdk.device.TuyaNotificationControllerImpl;
import com.selrono.tuyasdk.device.TuyaTimerControllerImpl;
import com.selrono.tuyasdk.device.mappers.ClipToTuyaPlaybackClipMapper;
import com.selrono.tuyasdk.device.mappers.SignalLevelMapper;
import com.selrono.tuyasdk.device.mappers.TuyaDeviceMapper;
import com.selrono.tuyasdk.device.mappers.TuyaPlaybackClipToClipMapper;
import com.selrono.tuyasdk.device.mappers.TuyaPlaybackStateToPlaybackStateMapper;
import com.selrono.tuyasdk.device.mappers.TuyaTimerToDetectionScheduleMapper;
import com.selrono.tuyasdk.device.mappers.VideoQualityMapper;
import com.selrono.tuyasdk.firmware.TuyaFirmwareManagerImpl;
import com.selrono.tuyasdk.playback.TuyaPlaybackManagerImpl;
import com.selrono.tuyasdk.recording.RecordingsHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.MapBuilder;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

// Generated singleton dependency-injection component. Builds the data sources, repositories,
// mappers and observers for the Tuya, GE, image, location, clip and permission parts of the app,
// wiring them to providers and modules.
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerOneAppApplication_HiltComponents_SingletonC extends OneAppApplication_HiltComponents.SingletonC {
  // Every helper that needs the application Context gets it from this module on each call, instead
  // of caching a Context field.
  private final ApplicationContextModule applicationContextModule;

  // Held only for the two Tuya observer provide methods below, which take the module as their
  // first argument.
  private final TuyaComponentObserversModule tuyaComponentObserversModule;

  // Passed to the disk-cache and signature-generator provide methods, so the real and demo caches
  // come from the same module instance.
  private final ImageModule imageModule;

  // These provider fields are not final. Each must be assigned before any helper method that calls
  // get() on it runs, or that call throws NullPointerException.
  private Provider<ProcessLifecycleProvider> processLifecycleProvider;

  private Provider<BroadcastingErrorInterceptor> broadcastingErrorInterceptorProvider;

  private Provider<OkHttpClient> provideHttpClientProvider;

  private Provider<GEUserLocationProvider> gEUserLocationProvider;

  private Provider<TuyaLocationDataSource> tuyaLocationDataSourceProvider;

  private Provider<TuyaDeviceManagerDataSource> tuyaDeviceManagerDataSourceProvider;

  private Provider<TuyaDeviceComponentsDataSource> tuyaDeviceComponentsDataSourceProvider;

  private Provider<SignalLevelMapper> signalLevelMapperProvider;

  private Provider<RecordingsHolder> recordingsHolderProvider;

  private Provider<TuyaUserDataSource> tuyaUserDataSourceProvider;

  private Provider<GEDeviceDataSource> gEDeviceDataSourceProvider;

  private Provider<GEDeviceTimeDataSource> gEDeviceTimeDataSourceProvider;

  private Provider<TuyaDeviceDataSource> tuyaDeviceDataSourceProvider;

  private Provider<DemoDeviceRepository> demoDeviceRepositoryProvider;

  private Provider<DemoRepositoryImpl> demoRepositoryImplProvider;

  private Provider<RoutingDeviceRepository> routingDeviceRepositoryProvider;

  private Provider<LoggingDeviceRepository> loggingDeviceRepositoryProvider;

  // Both cache providers have the type ImageCache. The real and demo image repositories each read
  // their own field, so the two must not be swapped.
  private Provider<ImageCache> provideRealImageDiskCacheProvider;

  private Provider<RealImageRepository> realImageRepositoryProvider;

  private Provider<ImageCache> provideDemoImageDiskCacheProvider;

  private Provider<DemoImageRepository> demoImageRepositoryProvider;

  private Provider<RoutingImageRepository> routingImageRepositoryProvider;

  private Provider<LoggingImageRepository> loggingImageRepositoryProvider;

  private Provider<DemoLocationRepository> demoLocationRepositoryProvider;

  private Provider<RoutingLocationRepository> routingLocationRepositoryProvider;

  private Provider<LoggingLocationRepository> loggingLocationRepositoryProvider;

  private Provider<UserSettingsRepository> userSettingsRepositoryProvider;

  private Provider<TuyaClipDataSource> tuyaClipDataSourceProvider;

  private Provider<DemoClipRepository> demoClipRepositoryProvider;

  private Provider<RoutingClipRepository> routingClipRepositoryProvider;

  private Provider<LoggingClipRepository> loggingClipRepositoryProvider;

  private Provider<SystemPermissionStatusRepositoryImpl> systemPermissionStatusRepositoryImplProvider;

  // Maps each component key class to the observer that feeds it. The builder is sized for exactly
  // two entries, so raise the count if you add another put. Every call builds new observer
  // instances through the provide methods.
  private Map<Class<? extends ComponentKey<?>>, ComponentObserver<DeviceId>> tuyaMapOfClassOfAndComponentObserverOfDeviceId() {
    return MapBuilder.<Class<? extends ComponentKey<?>>, ComponentObserver<DeviceId>>newMapBuilder(2).put(Component.WiFiRssi.Key.class, provideTuyaWifiRssiObserver()).put(Component.CameraNotifications.Key.class, provideTuyaNotificationStatusObserver()).build();
  }

  // Playback states carry clips and errors, so this mapper needs the clip mapper and the error
  // mapper as well.
  private TuyaPlaybackStateToPlaybackStateMapper tuyaPlaybackStateToPlaybackStateMapper() {
    return new TuyaPlaybackStateToPlaybackStateMapper(new TuyaPlaybackClipToClipMapper(), new TuyaErrorMapper());
  }

  // TuyaTimerToDetectionScheduleMapper is also built separately for the timer controller factory.
  // These are two distinct instances, never one shared mapper.
  private TuyaDeviceMapper tuyaDeviceMapper() {
    return new TuyaDeviceMapper(new TuyaTimerToDetectionScheduleMapper(), tuyaPlaybackStateToPlaybackStateMapper());
  }

  // Reads signalLevelMapperProvider each time a factory is built. Whether every factory sees the
  // same mapper depends on how that provider is set up.
  private TuyaDeviceApiImpl.Factory tuyaDeviceApiImplFactory() {
    return new TuyaDeviceApiImpl.Factory(signalLevelMapperProvider.get());
  }

  private TuyaDeviceControllerImpl.Factory tuyaDeviceControllerImplFactory() {
    return new TuyaDeviceControllerImpl.Factory(new VideoQualityMapper());
  }

  private TuyaDeviceCloudControllerImpl.Factory tuyaDeviceCloudControllerImplFactory() {
    return new TuyaDeviceCloudControllerImpl.Factory(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  private TuyaTimerControllerImpl.Factory tuyaTimerControllerImplFactory() {
    return new TuyaTimerControllerImpl.Factory(new TuyaTimerToDetectionScheduleMapper());
  }

  private TuyaDeviceManagerImpl.Factory tuyaDeviceManagerImplFactory() {
    // Gathers the per-feature Tuya factories into one. The arguments are positional, so their
    // order must match the constructor's parameters. Each call builds a fresh set of factories.
    return new TuyaDeviceManagerImpl.Factory(tuyaDeviceApiImplFactory(), tuyaDeviceControllerImplFactory(), tuyaDeviceCloudControllerImplFactory(), tuyaTimerControllerImplFactory(), new TuyaNotificationControllerImpl.Factory(), new TuyaDeviceConnectionManagerImpl.Factory(), new TuyaPlaybackManagerImpl.Factory(), new TuyaFirmwareManagerImpl.Factory());
  }

  private FileHelper fileHelper() {
    return new FileHelper(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  private SharedFilesRepositoryImpl sharedFilesRepositoryImpl() {
    return new SharedFilesRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), fileHelper(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
  }

  private TuyaDeviceDataSource tuyaDeviceDataSource() {
    // Mixes shared dependencies taken from providers with mappers, factories and repositories that
    // are built new on every call. Callers that need one shared data source should use
    // tuyaDeviceDataSourceProvider rather than this method.
    return new TuyaDeviceDataSource(tuyaLocationDataSourceProvider.get(), tuyaDeviceManagerDataSourceProvider.get(), tuyaDeviceComponentsDataSourceProvider.get(), deviceService(), gERoomDataSource(), groupService(), tuyaDeviceMapper(), new TuyaErrorMapper(), new ClipToTuyaPlaybackClipMapper(), tuyaDeviceManagerImplFactory(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), sharedFilesRepositoryImpl(), recordingsHolderProvider.get(), tuyaUserDataSourceProvider.get());
  }

  private RealDeviceRepository realDeviceRepository() {
    // Uses the Tuya data source from its provider, not tuyaDeviceDataSource(), so this repository
    // gets whatever instance that provider hands out.
    return new RealDeviceRepository(gEDeviceDataSourceProvider.get(), gEDeviceTimeDataSourceProvider.get(), tuyaDeviceDataSourceProvider.get());
  }

  private RoutingDeviceRepository routingDeviceRepository() {
    // Routing receives the real repository, the demo repository and DemoRepositoryImpl together.
    // The real repository is built fresh here, while both demo objects come from providers.
    return new RoutingDeviceRepository(realDeviceRepository(), demoDeviceRepositoryProvider.get(), demoRepositoryImplProvider.get());
  }

  private LoggingDeviceRepository loggingDeviceRepository() {
    // Logging decorates the routing repository. The chain is Logging, then Routing, then Real or
    // Demo.
    return new LoggingDeviceRepository(routingDeviceRepository());
  }

  private DeviceRepository deviceRepository() {
    // Passes providers instead of instances, so the factory builds only the wrapper it picks. The
    // raw Provider cast is there because Java generics are invariant:
    // Provider<RoutingDeviceRepository> is not assignable to a differently parameterised Provider.
    return DataModuleBindings_Companion_ProvideDeviceRepositoryFactory.provideDeviceRepository(loggingDeviceRepositoryProvider, (Provider) routingDeviceRepositoryProvider);
  }

  private UserInteractionTracker userInteractionTracker() {
    return new UserInteractionTracker(CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
  }

  private ReviewManager reviewManager() {
    return CommonModule_ProvideReviewManagerFactory.provideReviewManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  private FileDownloadRepositoryImpl fileDownloadRepositoryImpl() {
    return new FileDownloadRepositoryImpl(provideHttpClientProvider.get(), fileHelper());
  }

  private AppSettingsRepository appSettingsRepository() {
    return new AppSettingsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  private RealLocationRepository realLocationRepository() {
    return new RealLocationRepository(gELocationDataSource(), new SavantLocationDataSource());
  }

  private RoutingLocationRepository routingLocationRepository() {
    // Same routing layout as the device repository: a fresh real repository plus the demo objects
    // from providers.
    return new RoutingLocationRepository(realLocationRepository(), demoLocationRepositoryProvider.get(), demoRepositoryImplProvider.get());
  }

  private LoggingLocationRepository loggingLocationRepository() {
    return new LoggingLocationRepository(routingLocationRepository());
  }

  private LocationRepository locationRepository() {
    // Same provider choice and raw cast as deviceRepository().
    return DataModuleBindings_Companion_ProvideLocationRepositoryFactory.provideLocationRepository(loggingLocationRepositoryProvider, (Provider) routingLocationRepositoryProvider);
  }

  private ImageCache realImageCache() {
    // Real and demo caches share the same signature-generator provide method but are separate
    // ImageCache objects.
    return ImageModule_ProvideRealImageDiskCacheFactory.provideRealImageDiskCache(imageModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), ImageModule_ProvideImageSignatureGeneratorFactory.provideImageSignatureGenerator(imageModule));
  }

  private ImageHelper imageHelper() {
    return new ImageHelper(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  private ImageDownloader imageDownloader() {
    return new ImageDownloader(provideHttpClientProvider.get(), fileHelper(), new ImageUrlBuilder(), new ImageResponseErrorMapper());
  }

  private ImageUploader imageUploader() {
    return new ImageUploader(provideHttpClientProvider.get(), new ImageUrlBuilder());
  }

  private ImageDeleter imageDeleter() {
    return new ImageDeleter(provideHttpClientProvider.get(), new ImageUrlBuilder());
  }

  private RealImageRepository realImageRepository() {
    // Reads the cache from provideRealImageDiskCacheProvider, not realImageCache(). The cache it
    // gets therefore depends on that provider.
    return new RealImageRepository(provideRealImageDiskCacheProvider.get(), fileHelper(), imageHelper(), imageDownloader(), imageUploader(), imageDeleter(), userRepository());
  }

  private ImageCache demoImageCache() {
    return ImageModule_ProvideDemoImageDiskCacheFactory.provideDemoImageDiskCache(imageModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), ImageModule_ProvideImageSignatureGeneratorFactory.provideImageSignatureGenerator(imageModule));
  }

  private DemoImageRepository demoImageRepository() {
    // Reads the demo cache provider. Using the real cache here would mix demo images into the real
    // cache.
    return new DemoImageRepository(provideDemoImageDiskCacheProvider.get(), fileHelper(), imageHelper());
  }

  private RoutingImageRepository routingImageRepository() {
    // Unlike the device, location and clip routers, this one takes the real repository from a
    // provider rather than building it inline.
    return new RoutingImageRepository(realImageRepositoryProvider.get(), demoImageRepositoryProvider.get(), demoRepositoryImplProvider.get());
  }

  private LoggingImageRepository loggingImageRepository() {
    return new LoggingImageRepository(routingImageRepository());
  }

  private ImageRepository imageRepository() {
    // Same provider choice and raw cast as deviceRepository().
    return DataModuleBindings_Companion_ProvideImageRepositoryFactory.provideImageRepository(loggingImageRepositoryProvider, (Provider) routingImageRepositoryProvider);
  }

  private UserLocationSettingsRepository userLocationSettingsRepository() {
    return new UserLocationSettingsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), userRepository(), userSettingsRepositoryProvider.get());
  }

  private TuyaClipDataSource tuyaClipDataSource() {
    // Builds its own clip and error mappers. They are separate from the ones inside
    // tuyaPlaybackStateToPlaybackStateMapper().
    return new TuyaClipDataSource(tuyaDeviceManagerDataSourceProvider.get(), new TuyaPlaybackClipToClipMapper(), new TuyaErrorMapper());
  }

  private RealClipRepository realClipRepository() {
    // Takes the clip data source from its provider, not from tuyaClipDataSource() directly.
    return new RealClipRepository(tuyaClipDataSourceProvider.get());
  }

  private RoutingClipRepository routingClipRepository() {
    return new RoutingClipRepository(realClipRepository(), demoClipRepositoryProvider.get(), demoRepositoryImplProvider.get());
  }

  private LoggingClipRepository loggingClipRepository() {
    return new LoggingClipRepository(routingClipRepository());
  }

  private ClipRepository clipRepository() {
    // Same provider choice and raw cast as deviceRepository().
    return DataModuleBindings_Companion_ProvideClipRepositoryFactory.provideClipRepository(loggingClipRepositoryProvider, (Provider) routingClipRepositoryProvider);
  }

  private SensorOrientationTracker sensorOrientationTracker() {
    // Needs processLifecycleProvider to be assigned before this runs. See the rule on the provider
    // fields.
    return new SensorOrientationTracker(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), processLifecycleProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
  }

  private BluetoothHelper bluetoothHelper() {
    return new BluetoothHelper(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
  }

  private ObserveSystemPermissionStatusUseCase observeSystemPermissionStatusUseCase() {
    return new ObserveSystemPermissionStatusUseCase(systemPermissionStatusRepositoryImplProvider.get(), broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
  }

  private TuyaDeviceManagerDataSource tuyaDeviceManagerDataSource() {
    // The two Tuya observers below read this data source through
    // tuyaDeviceManagerDataSourceProvider, so they see whatever instance that provider returns.
    return new TuyaDeviceManagerDataSource(deviceService(), processLifecycleProvider.get(), gEUserLocationProvider.get());
  }

  private TuyaWifiRssiObserver tuyaWifiRssiObserver() {
    // Wrapped by provideTuyaWifiRssiObserver() so it can be stored in the map as a
    // ComponentObserver<DeviceId>.
    return new TuyaWifiRssiObserver(tuyaDeviceManagerDataSourceProvider.get());
  }

  private ComponentObserver<DeviceId> provideTuyaWifiRssiObserver() {
    return TuyaComponentObserversModule_ProvideTuyaWifiRssiObserverFactory.provideTuyaWifiRssiObserver(tuyaComponentObserversModule, tuyaWifiRssiObserver());
  }

  private TuyaNotificationStatusObserver tuyaNotificationStatusObserver() {
    // Wrapped by provideTuyaNotificationStatusObserver() for the same map. Built new on each call.
    return new TuyaNotificationStatusObserver(tuyaDeviceManagerDataSourceProvider.get());
  }

  private ComponentObserver<DeviceId> provideTuyaNotificationStatusObserver() {
    return TuyaComponentObserversModule_ProvideTuyaNotificationStatusObserverFactory.provideTuyaNotificationStatusObserver(tuyaComponentObserversModule, tuyaNotificationStatusObserver());
  }

  private TuyaDeviceComponentsDataSource tuyaDeviceComponentsDataSource() {
    // Receives a new observer map on every call. A component key with no entry in that map has no
    // observer.
    return new TuyaDeviceComponentsDataSource(tuyaMapOfClassOfAndComponentObserverOfDeviceId(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
  }
}
