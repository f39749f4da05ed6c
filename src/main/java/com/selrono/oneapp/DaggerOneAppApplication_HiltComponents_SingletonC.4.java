package com.selrono.oneapp;

import com.zalnorel.cbygekit.foundation.GEManager;
import com.zalnorel.cbygekit.services.scenes.SceneService;
import com.selrono.gesdk.di.GESdkModule_ProvideSceneServiceFactory;
import com.selrono.oneapp.data.amazon.LoggingAmazonRepository;
import com.selrono.oneapp.data.amazon.RoutingAmazonRepository;
import com.selrono.oneapp.data.amazon.demo.DemoAmazonRepository;
import com.selrono.oneapp.data.amazon.real.AmazonOAuthServiceTokenCreator;
import com.selrono.oneapp.data.amazon.real.RealAmazonRepository;
import com.selrono.oneapp.data.colors.DemoColorFavoriteRepository;
import com.selrono.oneapp.data.colors.LoggingColorFavoriteRepository;
import com.selrono.oneapp.data.colors.RealColorFavoriteRepository;
import com.selrono.oneapp.data.colors.RoutingColorFavoriteRepository;
import com.selrono.oneapp.data.colors.ge.ColorToGEColorMapper;
import com.selrono.oneapp.data.colors.ge.GEColorFavoriteDataSource;
import com.selrono.oneapp.data.colors.ge.GEColorToColorMapper;
import com.selrono.oneapp.data.colors.ge.GEObservableColorFavoriteDataSource;
import com.selrono.oneapp.data.demo.DemoRepositoryImpl;
import com.selrono.oneapp.data.devices.DemoDeviceRepository;
import com.selrono.oneapp.data.devices.ge.GEDeviceDataSource;
import com.selrono.oneapp.data.devices.ge.mappers.FanSpeedToGEFanSpeedMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEFanSpeedToFanSpeedMapper;
import com.selrono.oneapp.data.devices.ge.mappers.ThermostatSensorCommissioningDeviceToGESensorModelMapper;
import com.selrono.oneapp.data.devices.thermostat.DemoThermostatScheduleRepository;
import com.selrono.oneapp.data.devices.thermostat.RoutingThermostatScheduleRepository;
import com.selrono.oneapp.data.devices.thermostat.history.DemoThermostatHistoryRepository;
import com.selrono.oneapp.data.devices.thermostat.history.GEEnergyReportStatusToThermostatWorkEventMapper;
import com.selrono.oneapp.data.devices.thermostat.history.GEThermostatHistoryDataSource;
import com.selrono.oneapp.data.devices.thermostat.history.LoggingThermostatHistoryRepository;
import com.selrono.oneapp.data.devices.thermostat.history.RealThermostatHistoryRepository;
import com.selrono.oneapp.data.devices.thermostat.history.RoutingThermostatHistoryRepository;
import com.selrono.oneapp.data.devices.thermostat.sensor.DemoThermostatSensorRepository;
import com.selrono.oneapp.data.devices.thermostat.sensor.GEThermostatSensorDataSource;
import com.selrono.oneapp.data.devices.thermostat.sensor.RealThermostatSensorRepository;
import com.selrono.oneapp.data.devices.thermostat.sensor.RoutingThermostatSensorRepository;
import com.selrono.oneapp.data.di.DataModuleBindings_Companion_ProvideAmazonRepositoryFactory;
import com.selrono.oneapp.data.di.DataModuleBindings_Companion_ProvideColorFavoriteRepositoryFactory;
import com.selrono.oneapp.data.di.DataModuleBindings_Companion_ProvideSceneRepositoryFactory;
import com.selrono.oneapp.data.di.DataModuleBindings_Companion_ProvideThermostatHistoryRepositoryFactory;
import com.selrono.oneapp.data.errors.GEErrorMapper;
import com.selrono.oneapp.data.scenes.DemoSceneRepository;
import com.selrono.oneapp.data.scenes.LoggingSceneRepository;
import com.selrono.oneapp.data.scenes.RealSceneRepository;
import com.selrono.oneapp.data.scenes.RoutingSceneRepository;
import com.selrono.oneapp.data.scenes.ge.FadeTimeToGEScheduleFadeMapper;
import com.selrono.oneapp.data.scenes.ge.GESceneActionModelToDeviceStateMapper;
import com.selrono.oneapp.data.scenes.ge.GESceneDataSource;
import com.selrono.oneapp.data.scenes.ge.GESceneScheduleToScheduleMapper;
import com.selrono.oneapp.data.scenes.ge.GESceneToSceneMapper;
import com.selrono.oneapp.data.scenes.ge.GEScheduleDayToWeekDayMapper;
import com.selrono.oneapp.data.scenes.ge.GEScheduleFadeToFadeTimeMapper;
import com.selrono.oneapp.data.scenes.ge.SceneDeviceStateToGESceneDeviceStateMapper;
import com.selrono.oneapp.data.scenes.ge.SceneScheduleToGESceneServiceScheduleMapper;
import com.selrono.oneapp.data.scenes.ge.WeekDayToGEScheduleDayMapper;
import com.selrono.oneapp.data.settings.LocationSettingsRepository;
import com.selrono.oneapp.data.settings.UserSettingsRepository;
import com.selrono.oneapp.domain.amazon.AmazonRepository;
import com.selrono.oneapp.domain.colors.model.ColorFavoriteRepository;
import com.selrono.oneapp.domain.devices.thermostat.history.ThermostatHistoryRepository;
import com.selrono.oneapp.domain.notifications.PushNotificationClient;
import com.selrono.oneapp.domain.scenes.SceneRepository;
import com.selrono.tuyasdk.di.TuyaSdkModule_ProvideTuyaPushNotificationClientFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Root object graph for the application. Fields hold providers for objects handed out through a
 * Provider; each private method below builds its object with new on every call, so two calls never
 * share those freshly built parts.
 */
public final class DaggerOneAppApplication_HiltComponents_SingletonC extends OneAppApplication_HiltComponents.SingletonC {
  private final ApplicationContextModule applicationContextModule;

  private Provider<UserSettingsRepository> userSettingsRepositoryProvider;

  private Provider<DemoColorFavoriteRepository> demoColorFavoriteRepositoryProvider;

  private Provider<DemoRepositoryImpl> demoRepositoryImplProvider;

  private Provider<GEDeviceDataSource> gEDeviceDataSourceProvider;

  private Provider<DemoDeviceRepository> demoDeviceRepositoryProvider;

  private Provider<GEObservableColorFavoriteDataSource> gEObservableColorFavoriteDataSourceProvider;

  private Provider<RoutingColorFavoriteRepository> routingColorFavoriteRepositoryProvider;

  private Provider<LoggingColorFavoriteRepository> loggingColorFavoriteRepositoryProvider;

  private Provider<DemoThermostatHistoryRepository> demoThermostatHistoryRepositoryProvider;

  private Provider<RoutingThermostatHistoryRepository> routingThermostatHistoryRepositoryProvider;

  private Provider<LoggingThermostatHistoryRepository> loggingThermostatHistoryRepositoryProvider;

  private Provider<RealAmazonRepository> realAmazonRepositoryProvider;

  private Provider<DemoAmazonRepository> demoAmazonRepositoryProvider;

  private Provider<RoutingAmazonRepository> routingAmazonRepositoryProvider;

  private Provider<LoggingAmazonRepository> loggingAmazonRepositoryProvider;

  private Provider<RoutingSceneRepository> routingSceneRepositoryProvider;

  private Provider<DemoSceneRepository> demoSceneRepositoryProvider;

  private Provider<LoggingSceneRepository> loggingSceneRepositoryProvider;

  /**
   * One HTTP client provider feeds the Amazon token creator; the token creator itself is rebuilt
   * with each call.
   */
  private Provider<OkHttpClient> provideHttpClientProvider;

  /**
   * The manager is read from the provider on each call, and every GE service here, such as
   * sceneService(), is derived from it.
   */
  private Provider<GEManager> provideManagerProvider;

  private Provider<DemoThermostatScheduleRepository> demoThermostatScheduleRepositoryProvider;

  /**
   * Real, demo and demo-state dependencies are all resolved up front, so the real schedule
   * repository is built even when the routing ends up serving demo data.
   */
  private RoutingThermostatScheduleRepository routingThermostatScheduleRepository() {
    return new RoutingThermostatScheduleRepository(realThermostatScheduleRepository(), demoThermostatScheduleRepositoryProvider.get(), demoRepositoryImplProvider.get());
  }

  /**
   * A fresh data source, and a fresh GEErrorMapper with it, are built per call.
   */
  private GEThermostatSensorDataSource gEThermostatSensorDataSource() {
    return new GEThermostatSensorDataSource(thermostatService(), new ThermostatSensorCommissioningDeviceToGESensorModelMapper(), gEThermostatSensorModelToDeviceMapper(), new GEErrorMapper());
  }

  private RealThermostatSensorRepository realThermostatSensorRepository() {
    return new RealThermostatSensorRepository(gEThermostatSensorDataSource());
  }

  private DemoThermostatSensorRepository demoThermostatSensorRepository() {
    return new DemoThermostatSensorRepository(demoDeviceRepositoryProvider.get());
  }

  /**
   * Same routing shape as the other domains: real repository first, demo repository second, demo
   * state third. Keep this argument order when adding domains.
   */
  private RoutingThermostatSensorRepository routingThermostatSensorRepository() {
    return new RoutingThermostatSensorRepository(realThermostatSensorRepository(), demoThermostatSensorRepository(), demoRepositoryImplProvider.get());
  }

  private GEObservableColorFavoriteDataSource gEObservableColorFavoriteDataSource() {
    return new GEObservableColorFavoriteDataSource(userService());
  }

  private GEColorFavoriteDataSource gEColorFavoriteDataSource() {
    // The observable source comes from its provider, not from
    // gEObservableColorFavoriteDataSource() above, which would build a new one on every call.
    return new GEColorFavoriteDataSource(gEObservableColorFavoriteDataSourceProvider.get(), userService(), new GEColorToColorMapper(), new ColorToGEColorMapper(), new GEErrorMapper());
  }

  private RealColorFavoriteRepository realColorFavoriteRepository() {
    return new RealColorFavoriteRepository(gEColorFavoriteDataSource());
  }

  private RoutingColorFavoriteRepository routingColorFavoriteRepository() {
    return new RoutingColorFavoriteRepository(realColorFavoriteRepository(), demoColorFavoriteRepositoryProvider.get(), demoRepositoryImplProvider.get());
  }

  private LoggingColorFavoriteRepository loggingColorFavoriteRepository() {
    return new LoggingColorFavoriteRepository(routingColorFavoriteRepository());
  }

  private ColorFavoriteRepository colorFavoriteRepository() {
    // The factory is given both the logging and the routing provider and picks which one to
    // expose. The raw cast is needed because generic types are invariant:
    // Provider<RoutingColorFavoriteRepository> is not a Provider<ColorFavoriteRepository>. With
    // the cast, a wrong element type shows up only when get() is called.
    return DataModuleBindings_Companion_ProvideColorFavoriteRepositoryFactory.provideColorFavoriteRepository(loggingColorFavoriteRepositoryProvider, (Provider) routingColorFavoriteRepositoryProvider);
  }

  private GEThermostatHistoryDataSource gEThermostatHistoryDataSource() {
    // Besides the thermostat service, history also needs the location source and the shared device
    // data source from its provider.
    return new GEThermostatHistoryDataSource(thermostatService(), new GEErrorMapper(), new GEEnergyReportStatusToThermostatWorkEventMapper.Factory(), gELocationDataSource(), gEDeviceDataSourceProvider.get());
  }

  private RealThermostatHistoryRepository realThermostatHistoryRepository() {
    return new RealThermostatHistoryRepository(gEThermostatHistoryDataSource());
  }

  private RoutingThermostatHistoryRepository routingThermostatHistoryRepository() {
    return new RoutingThermostatHistoryRepository(realThermostatHistoryRepository(), demoThermostatHistoryRepositoryProvider.get(), demoRepositoryImplProvider.get());
  }

  /**
   * The logging layer wraps the routing layer. Logging sits outermost, so it sees calls for both
   * the real and the demo paths.
   */
  private LoggingThermostatHistoryRepository loggingThermostatHistoryRepository() {
    return new LoggingThermostatHistoryRepository(routingThermostatHistoryRepository());
  }

  private ThermostatHistoryRepository thermostatHistoryRepository() {
    // The raw cast is needed for the same reason as in colorFavoriteRepository().
    return DataModuleBindings_Companion_ProvideThermostatHistoryRepositoryFactory.provideThermostatHistoryRepository(loggingThermostatHistoryRepositoryProvider, (Provider) routingThermostatHistoryRepositoryProvider);
  }

  private AmazonOAuthServiceTokenCreator amazonOAuthServiceTokenCreator() {
    return new AmazonOAuthServiceTokenCreator(provideHttpClientProvider.get());
  }

  private RealAmazonRepository realAmazonRepository() {
    return new RealAmazonRepository(amazonOAuthServiceTokenCreator());
  }

  private RoutingAmazonRepository routingAmazonRepository() {
    // Unlike the other routing repositories, the real Amazon repository is taken from its provider
    // rather than built inline.
    return new RoutingAmazonRepository(realAmazonRepositoryProvider.get(), demoAmazonRepositoryProvider.get(), demoRepositoryImplProvider.get());
  }

  private LoggingAmazonRepository loggingAmazonRepository() {
    return new LoggingAmazonRepository(routingAmazonRepository());
  }

  private AmazonRepository amazonRepository() {
    // The raw cast is needed for the same reason as in colorFavoriteRepository().
    return DataModuleBindings_Companion_ProvideAmazonRepositoryFactory.provideAmazonRepository(loggingAmazonRepositoryProvider, (Provider) routingAmazonRepositoryProvider);
  }

  private LocationSettingsRepository locationSettingsRepository() {
    // Takes the application Context from the context module, not from an activity, so the
    // repository does not hold a shorter-lived context.
    return new LocationSettingsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), userSettingsRepositoryProvider.get());
  }

  private SceneService sceneService() {
    // A new SceneService is derived from the current manager on every call.
    return GESdkModule_ProvideSceneServiceFactory.provideSceneService(provideManagerProvider.get());
  }

  private GESceneActionModelToDeviceStateMapper gESceneActionModelToDeviceStateMapper() {
    return new GESceneActionModelToDeviceStateMapper(new GEFanSpeedToFanSpeedMapper());
  }

  private GESceneScheduleToScheduleMapper gESceneScheduleToScheduleMapper() {
    return new GESceneScheduleToScheduleMapper(new GEScheduleDayToWeekDayMapper(), new GEScheduleFadeToFadeTimeMapper());
  }

  private GESceneToSceneMapper gESceneToSceneMapper() {
    // Inbound path from GE to domain: the action mapper turns GE fan speeds into domain fan
    // speeds, and the schedule mapper turns GE days and fades into domain ones.
    return new GESceneToSceneMapper(gESceneActionModelToDeviceStateMapper(), gESceneScheduleToScheduleMapper());
  }

  private SceneDeviceStateToGESceneDeviceStateMapper sceneDeviceStateToGESceneDeviceStateMapper() {
    // Outbound path from domain to GE, the reverse of gESceneToSceneMapper(). It reuses the same
    // color mapper as the color favorites data source.
    return new SceneDeviceStateToGESceneDeviceStateMapper(new FanSpeedToGEFanSpeedMapper(), new ColorToGEColorMapper());
  }

  private SceneScheduleToGESceneServiceScheduleMapper sceneScheduleToGESceneServiceScheduleMapper() {
    return new SceneScheduleToGESceneServiceScheduleMapper(new WeekDayToGEScheduleDayMapper(), new FadeTimeToGEScheduleFadeMapper());
  }

  private GESceneDataSource gESceneDataSource() {
    // One data source holds both directions of mapping plus error mapping. A change to a mapper
    // pair must keep both directions consistent.
    return new GESceneDataSource(sceneService(), gESceneToSceneMapper(), sceneDeviceStateToGESceneDeviceStateMapper(), sceneScheduleToGESceneServiceScheduleMapper(), new GEErrorMapper());
  }

  private RealSceneRepository realSceneRepository() {
    return new RealSceneRepository(gESceneDataSource());
  }

  private RoutingSceneRepository routingSceneRepository() {
    return new RoutingSceneRepository(realSceneRepository(), demoSceneRepositoryProvider.get(), demoRepositoryImplProvider.get());
  }

  private LoggingSceneRepository loggingSceneRepository() {
    return new LoggingSceneRepository(routingSceneRepository());
  }

  private SceneRepository sceneRepository() {
    // The raw cast is needed for the same reason as in colorFavoriteRepository().
    return DataModuleBindings_Companion_ProvideSceneRepositoryFactory.provideSceneRepository(loggingSceneRepositoryProvider, (Provider) routingSceneRepositoryProvider);
  }

  private PushNotificationClient provideTuyaPushNotificationClient() {
    // Exposes the Tuya client under the domain PushNotificationClient type through the Tuya
    // module.
    return TuyaSdkModule_ProvideTuyaPushNotificationClientFactory.provideTuyaPushNotificationClient(tuyaPushNotificationClient());
  }
}
