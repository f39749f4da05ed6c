package com.selrono.oneapp;

import com.zalnorel.cbygekit.foundation.GEManager;
import com.zalnorel.cbygekit.product.ComboState;
import com.zalnorel.cbygekit.product.FanSpeedState;
import com.zalnorel.cbygekit.product.HardwareLoadType;
import com.zalnorel.cbygekit.product.OutletState;
import com.zalnorel.cbygekit.product.SolConfig;
import com.zalnorel.cbygekit.product.SwitchSettings;
import com.zalnorel.cbygekit.product.WifiRssiAndIp;
import com.zalnorel.cbygekit.services.devices.DeviceStatePart;
import com.zalnorel.cbygekit.services.locationShare.LocationShareService;
import com.selrono.gesdk.GEUserLocationProvider;
import com.selrono.gesdk.di.GESdkModule_ProvideLocationShareServiceFactory;
import com.selrono.oneapp.data.appstate.ge.GEAppStateProvider;
import com.selrono.oneapp.data.appstate.ge.GEAppStateUpdater;
import com.selrono.oneapp.data.colors.ge.GEColorToColorMapper;
import com.selrono.oneapp.data.devices.common.ComponentObserver;
import com.selrono.oneapp.data.devices.ge.GEDeviceConnectionDataSource;
import com.selrono.oneapp.data.devices.ge.GERssiLevelToWifiRssiLevelMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEComboStateToComponentsMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEDataPointMapperBindings_ProvideGEFanModeStatusDataPointToComponentsMapperFactory;
import com.selrono.oneapp.data.devices.ge.mappers.GEDataPointMapperBindings_ProvideGERealtimeHumidityDataPointToComponentsMapperFactory;
import com.selrono.oneapp.data.devices.ge.mappers.GEDataPointMapperBindings_ProvideGERealtimeTemperatureDataPointToComponentsMapperFactory;
import com.selrono.oneapp.data.devices.ge.mappers.GEDataPointMapperBindings_ProvideGETemperatureUnitSetDataPointToComponentsMapperFactory;
import com.selrono.oneapp.data.devices.ge.mappers.GEDataPointMapperBindings_ProvideGEThermostatRunModeStatusDataPointToComponentsMapperFactory;
import com.selrono.oneapp.data.devices.ge.mappers.GEDataPointMapperBindings_ProvideGEThermostatWorkStatusDataPointToComponentsMapperFactory;
import com.selrono.oneapp.data.devices.ge.mappers.GEDataPointToComponentsMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEDeviceStatePartMapperBindings_ProvideGEComboState2ToComponentsMapperFactory;
import com.selrono.oneapp.data.devices.ge.mappers.GEDeviceStatePartMapperBindings_ProvideGEFanSpeedStateToComponentsMapperFactory;
import com.selrono.oneapp.data.devices.ge.mappers.GEDeviceStatePartMapperBindings_ProvideGEHardwareLoadTypeToComponentsMapperFactory;
import com.selrono.oneapp.data.devices.ge.mappers.GEDeviceStatePartMapperBindings_ProvideGEOutletStateToComponentsMapperFactory;
import com.selrono.oneapp.data.devices.ge.mappers.GEDeviceStatePartMapperBindings_ProvideGESolConfigToComponentsMapperFactory;
import com.selrono.oneapp.data.devices.ge.mappers.GEDeviceStatePartMapperBindings_ProvideGESwitchStatusToComponentsMapperFactory;
import com.selrono.oneapp.data.devices.ge.mappers.GEDeviceStatePartMapperBindings_ProvideGEWifiRssiAndIpToComponentsMapperFactory;
import com.selrono.oneapp.data.devices.ge.mappers.GEDeviceStatePartToComponentsMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEFanModeStatusDataPointToComponentsMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEFanModeToFanModeMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEFanSpeedStateToComponentsMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEFanSpeedToFanSpeedMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEHardwareLoadTypeToBulbTypeMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEHardwareLoadTypeToComponentsMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GELEDIndicatorModeToLightRingIndicatorModeMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEOutletStateToComponentsMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GERealtimeHumidityDataPointToComponentsMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GERealtimeTemperatureDataPointToComponentsMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GESolConfigToComponentsMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GESwitchSettingsToComponentsMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GETemperatureToTemperatureMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GETemperatureUnitSetDataPointToComponentsMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GETemperatureUnitToTemperatureUnitMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEThermostatModeStatusDataPointToComponentsMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEThermostatModeToThermostatModeMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEThermostatRunModeStatusDataPointToComponentsMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEThermostatRunModeToThermostatHoldStatusMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEThermostatWorkStatusDataPointToComponentsMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEThermostatWorkStatusToThermostatWorkStatusMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEWifiRssiAndIpToComponentsMapper;
import com.selrono.oneapp.data.devices.ge.mappers.HvacTypeToThermostatSystemTypeMapper;
import com.selrono.oneapp.data.devices.ge.observers.GEColorObserver;
import com.selrono.oneapp.data.devices.ge.observers.GEComponentObserversModule;
import com.selrono.oneapp.data.devices.ge.observers.GEComponentObserversModule_ProvideGEColorObserverFactory;
import com.selrono.oneapp.data.devices.ge.observers.GEComponentObserversModule_ProvideGEThermostatCoolSetpointCoolModeObserverFactory;
import com.selrono.oneapp.data.devices.ge.observers.GEComponentObserversModule_ProvideGEThermostatEcoTemperatureObserverFactory;
import com.selrono.oneapp.data.devices.ge.observers.GEComponentObserversModule_ProvideGEThermostatHeatSetpointAutoModeObserverFactory;
import com.selrono.oneapp.data.devices.ge.observers.GEComponentObserversModule_ProvideGEThermostatHeatSetpointHeatModeObserverFactory;
import com.selrono.oneapp.data.devices.ge.observers.GEThermostatEcoTemperatureObserver;
import com.selrono.oneapp.data.devices.ge.observers.GEThermostatSetpointObserver;
import com.selrono.oneapp.data.errors.GEErrorMapper;
import com.selrono.oneapp.data.locations.ge.GELocationDataSource;
import com.selrono.oneapp.data.locations.ge.GELocationShareListToLocationShareListMapper;
import com.selrono.oneapp.data.locations.ge.GELocationShareListToLocationUserListMapper;
import com.selrono.oneapp.data.locations.ge.GELocationShareStateToLocationShareStateMapper;
import com.selrono.oneapp.data.locations.ge.GELocationToLocationMapper;
import com.selrono.oneapp.data.permissions.SystemPermissionStatusRepositoryImpl;
import com.selrono.oneapp.data.settings.UserSettingsRepository;
import com.selrono.oneapp.data.users.ge.GEUserLocationUpdater;
import com.selrono.oneapp.data.util.ProcessLifecycleProvider;
import com.selrono.oneapp.di.BuildTypeModule_ProvideFileLoggingTreeFactory;
import com.selrono.oneapp.di.CommonModule_ProvideAppDispatchersFactory;
import com.selrono.oneapp.domain.devices.model.DeviceId;
import com.selrono.oneapp.logging.FileLoggingTree;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.MapBuilder;
import java.util.Map;

import javax.inject.Provider;

import timber.log.Timber;

// Provider wiring for the singleton component: builds the GE data sources, mappers
// and observers the app uses, and the map of device state mappers.
public final class DaggerOneAppApplication_HiltComponents_SingletonC extends OneAppApplication_HiltComponents.SingletonC {

  /**
   * Instance needed by the observer factories, which take the module as their first argument.
   */
  private final GEComponentObserversModule gEComponentObserversModule;

  /**
   * Source of the application Context passed to the permission repository and the file logging
   * tree.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * The Provider fields are read through get() at each use, so whether callers share an instance
   * depends on the provider, not on the methods that read it.
   */
  private Provider<GEUserLocationProvider> gEUserLocationProvider;

  private Provider<GEDeviceConnectionDataSource> gEDeviceConnectionDataSourceProvider;

  private Provider<GEManager> provideManagerProvider;

  private Provider<ProcessLifecycleProvider> processLifecycleProvider;

  private Provider<GEAppStateProvider> gEAppStateProvider;

  private Provider<SystemPermissionStatusRepositoryImpl> systemPermissionStatusRepositoryImplProvider;

  private Provider<UserSettingsRepository> userSettingsRepositoryProvider;

  private SystemPermissionStatusRepositoryImpl systemPermissionStatusRepositoryImpl() {
    // Builds a new repository with the application context on every call; code that wants a shared
    // instance uses the provider field instead.
    return new SystemPermissionStatusRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  private GEAppStateUpdater gEAppStateUpdater() {
    // Collaborators come from the provider fields, not from the local builder methods, so the
    // updater receives whatever instances those providers hand out. The dispatchers are fetched
    // through a static call each time.
    return new GEAppStateUpdater(gEAppStateProvider.get(), processLifecycleProvider.get(), systemPermissionStatusRepositoryImplProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
  }

  private GEUserLocationUpdater gEUserLocationUpdater() {
    // Settings repository and location provider come from providers, so these fields must be set
    // before this is called.
    return new GEUserLocationUpdater(userSettingsRepositoryProvider.get(), gEUserLocationProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
  }

  private FileLoggingTree fileLoggingTree() {
    return new FileLoggingTree(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
  }

  /**
   * The Tree returned is whatever the module factory produces from the file tree, so it need not
   * be the FileLoggingTree passed in. Each call builds a new FileLoggingTree.
   */
  private Timber.Tree provideFileLoggingTree() {
    return BuildTypeModule_ProvideFileLoggingTreeFactory.provideFileLoggingTree(fileLoggingTree());
  }

  private LocationShareService locationShareService() {
    // Needs the GEManager from its provider, so a location share service is only available once
    // that provider can supply one.
    return GESdkModule_ProvideLocationShareServiceFactory.provideLocationShareService(provideManagerProvider.get());
  }

  private GEDeviceConnectionDataSource gEDeviceConnectionDataSource() {
    return new GEDeviceConnectionDataSource(deviceService());
  }

  /**
   * Each list mapper gets its own share state mapper; the two never share an instance.
   */
  private GELocationShareListToLocationUserListMapper gELocationShareListToLocationUserListMapper(
      ) {
    return new GELocationShareListToLocationUserListMapper(new GELocationShareStateToLocationShareStateMapper());
  }

  private GELocationShareListToLocationShareListMapper gELocationShareListToLocationShareListMapper(
      ) {
    return new GELocationShareListToLocationShareListMapper(new GELocationShareStateToLocationShareStateMapper());
  }

  private GELocationDataSource gELocationDataSource() {
    // The connection data source comes from the provider field, not from
    // gEDeviceConnectionDataSource(), so it may be a different instance from one built by that
    // method. deviceService() is called here and in the observers below; whether those calls share
    // one service depends on deviceService().
    return new GELocationDataSource(locationService(), deviceService(), locationShareService(), gEDeviceConnectionDataSourceProvider.get(), new GELocationToLocationMapper(), gELocationShareListToLocationUserListMapper(), gELocationShareListToLocationShareListMapper(), new GEErrorMapper());
  }

  /**
   * The ComboState key in the map is bound to this ComboState2 mapper; renaming either side breaks
   * the pairing only at runtime.
   */
  private GEDeviceStatePartToComponentsMapper<?> provideGEComboState2ToComponentsMapper() {
    return GEDeviceStatePartMapperBindings_ProvideGEComboState2ToComponentsMapperFactory.provideGEComboState2ToComponentsMapper(new GEComboStateToComponentsMapper());
  }

  private GEDeviceStatePartToComponentsMapper<?> provideGEOutletStateToComponentsMapper() {
    return GEDeviceStatePartMapperBindings_ProvideGEOutletStateToComponentsMapperFactory.provideGEOutletStateToComponentsMapper(new GEOutletStateToComponentsMapper());
  }

  /**
   * The RSSI level mapper is created here rather than taken from a provider, so every wifi mapper
   * has its own.
   */
  private GEWifiRssiAndIpToComponentsMapper gEWifiRssiAndIpToComponentsMapper() {
    return new GEWifiRssiAndIpToComponentsMapper(new GERssiLevelToWifiRssiLevelMapper());
  }

  private GEDeviceStatePartToComponentsMapper<?> provideGEWifiRssiAndIpToComponentsMapper() {
    return GEDeviceStatePartMapperBindings_ProvideGEWifiRssiAndIpToComponentsMapperFactory.provideGEWifiRssiAndIpToComponentsMapper(gEWifiRssiAndIpToComponentsMapper());
  }

  private GESwitchSettingsToComponentsMapper gESwitchSettingsToComponentsMapper() {
    return new GESwitchSettingsToComponentsMapper(new GELEDIndicatorModeToLightRingIndicatorModeMapper());
  }

  /**
   * This SwitchStatus provider is stored under the SwitchSettings key in the map.
   */
  private GEDeviceStatePartToComponentsMapper<?> provideGESwitchStatusToComponentsMapper() {
    return GEDeviceStatePartMapperBindings_ProvideGESwitchStatusToComponentsMapperFactory.provideGESwitchStatusToComponentsMapper(gESwitchSettingsToComponentsMapper());
  }

  private GEHardwareLoadTypeToComponentsMapper gEHardwareLoadTypeToComponentsMapper() {
    return new GEHardwareLoadTypeToComponentsMapper(new GEHardwareLoadTypeToBulbTypeMapper());
  }

  private GEDeviceStatePartToComponentsMapper<?> provideGEHardwareLoadTypeToComponentsMapper() {
    return GEDeviceStatePartMapperBindings_ProvideGEHardwareLoadTypeToComponentsMapperFactory.provideGEHardwareLoadTypeToComponentsMapper(gEHardwareLoadTypeToComponentsMapper());
  }

  private GEDeviceStatePartToComponentsMapper<?> provideGESolConfigToComponentsMapper() {
    return GEDeviceStatePartMapperBindings_ProvideGESolConfigToComponentsMapperFactory.provideGESolConfigToComponentsMapper(new GESolConfigToComponentsMapper());
  }

  private GEFanSpeedStateToComponentsMapper gEFanSpeedStateToComponentsMapper() {
    return new GEFanSpeedStateToComponentsMapper(new GEFanSpeedToFanSpeedMapper());
  }

  private GEDeviceStatePartToComponentsMapper<?> provideGEFanSpeedStateToComponentsMapper() {
    return GEDeviceStatePartMapperBindings_ProvideGEFanSpeedStateToComponentsMapperFactory.provideGEFanSpeedStateToComponentsMapper(gEFanSpeedStateToComponentsMapper());
  }

  /**
   * Builds a fresh map and a fresh set of mappers on every call, so callers that hold the map do
   * not share mapper instances with other callers.
   */
  private Map<Class<? extends DeviceStatePart>, GEDeviceStatePartToComponentsMapper<?>> mapOfClassOfAndGEDeviceStatePartToComponentsMapperOf(
      ) {
    // The map key is the exact DeviceStatePart class, so a lookup with the class of a subclass
    // instance finds no entry here. The size hint of 7 matches the seven put calls; keep it in
    // step when adding or removing a mapper. Each key must be the part type its mapper handles,
    // because the wildcard value type means the compiler does not check that pairing.
    return MapBuilder.<Class<? extends DeviceStatePart>, GEDeviceStatePartToComponentsMapper<?>>newMapBuilder(7).put(ComboState.class, provideGEComboState2ToComponentsMapper()).put(OutletState.class, provideGEOutletStateToComponentsMapper()).put(WifiRssiAndIp.class, provideGEWifiRssiAndIpToComponentsMapper()).put(SwitchSettings.class, provideGESwitchStatusToComponentsMapper()).put(HardwareLoadType.class, provideGEHardwareLoadTypeToComponentsMapper()).put(SolConfig.class, provideGESolConfigToComponentsMapper()).put(FanSpeedState.class, provideGEFanSpeedStateToComponentsMapper()).build();
  }

  private GEColorObserver gEColorObserver() {
    return new GEColorObserver(deviceService(), new GEColorToColorMapper());
  }

  /**
   * The module factories below take the gEComponentObserversModule instance, so that field must be
   * set before any observer provider is called.
   */
  private ComponentObserver<DeviceId> provideGEColorObserver() {
    return GEComponentObserversModule_ProvideGEColorObserverFactory.provideGEColorObserver(gEComponentObserversModule, gEColorObserver());
  }

  /**
   * Called once by each of the three setpoint providers below, so the auto, heat and cool setpoint
   * observers each get their own GEThermostatSetpointObserver and mappers, and share no state
   * through this method.
   */
  private GEThermostatSetpointObserver gEThermostatSetpointObserver() {
    return new GEThermostatSetpointObserver(deviceService(), new GETemperatureToTemperatureMapper(), new GEThermostatModeToThermostatModeMapper(), new HvacTypeToThermostatSystemTypeMapper());
  }

  private ComponentObserver<DeviceId> provideGEThermostatHeatSetpointAutoModeObserver() {
    return GEComponentObserversModule_ProvideGEThermostatHeatSetpointAutoModeObserverFactory.provideGEThermostatHeatSetpointAutoModeObserver(gEComponentObserversModule, gEThermostatSetpointObserver());
  }

  private ComponentObserver<DeviceId> provideGEThermostatHeatSetpointHeatModeObserver() {
    return GEComponentObserversModule_ProvideGEThermostatHeatSetpointHeatModeObserverFactory.provideGEThermostatHeatSetpointHeatModeObserver(gEComponentObserversModule, gEThermostatSetpointObserver());
  }

  private ComponentObserver<DeviceId> provideGEThermostatCoolSetpointCoolModeObserver() {
    return GEComponentObserversModule_ProvideGEThermostatCoolSetpointCoolModeObserverFactory.provideGEThermostatCoolSetpointCoolModeObserver(gEComponentObserversModule, gEThermostatSetpointObserver());
  }

  private GEThermostatEcoTemperatureObserver gEThermostatEcoTemperatureObserver() {
    // Gets its own temperature mapper, separate from the ones the setpoint observer and data point
    // mappers create.
    return new GEThermostatEcoTemperatureObserver(deviceService(), new GETemperatureToTemperatureMapper());
  }

  private ComponentObserver<DeviceId> provideGEThermostatEcoTemperatureObserver() {
    return GEComponentObserversModule_ProvideGEThermostatEcoTemperatureObserverFactory.provideGEThermostatEcoTemperatureObserver(gEComponentObserversModule, gEThermostatEcoTemperatureObserver());
  }

  private GETemperatureUnitSetDataPointToComponentsMapper gETemperatureUnitSetDataPointToComponentsMapper(
      ) {
    return new GETemperatureUnitSetDataPointToComponentsMapper(new GETemperatureUnitToTemperatureUnitMapper());
  }

  /**
   * Data point providers return the wildcard type, so each is usable wherever any
   * GEDataPointToComponentsMapper is expected; the concrete data point type is fixed by the inner
   * mapper.
   */
  private GEDataPointToComponentsMapper<?> provideGETemperatureUnitSetDataPointToComponentsMapper(
      ) {
    return GEDataPointMapperBindings_ProvideGETemperatureUnitSetDataPointToComponentsMapperFactory.provideGETemperatureUnitSetDataPointToComponentsMapper(gETemperatureUnitSetDataPointToComponentsMapper());
  }

  private GERealtimeTemperatureDataPointToComponentsMapper gERealtimeTemperatureDataPointToComponentsMapper(
      ) {
    return new GERealtimeTemperatureDataPointToComponentsMapper(new GETemperatureToTemperatureMapper());
  }

  private GEDataPointToComponentsMapper<?> provideGERealtimeTemperatureDataPointToComponentsMapper(
      ) {
    return GEDataPointMapperBindings_ProvideGERealtimeTemperatureDataPointToComponentsMapperFactory.provideGERealtimeTemperatureDataPointToComponentsMapper(gERealtimeTemperatureDataPointToComponentsMapper());
  }

  /**
   * The humidity mapper takes no sub-mapper, unlike the temperature mapper above it.
   */
  private GEDataPointToComponentsMapper<?> provideGERealtimeHumidityDataPointToComponentsMapper(
      ) {
    return GEDataPointMapperBindings_ProvideGERealtimeHumidityDataPointToComponentsMapperFactory.provideGERealtimeHumidityDataPointToComponentsMapper(new GERealtimeHumidityDataPointToComponentsMapper());
  }

  private GEThermostatRunModeStatusDataPointToComponentsMapper gEThermostatRunModeStatusDataPointToComponentsMapper(
      ) {
    return new GEThermostatRunModeStatusDataPointToComponentsMapper(new GEThermostatRunModeToThermostatHoldStatusMapper());
  }

  private GEDataPointToComponentsMapper<?> provideGEThermostatRunModeStatusDataPointToComponentsMapper(
      ) {
    return GEDataPointMapperBindings_ProvideGEThermostatRunModeStatusDataPointToComponentsMapperFactory.provideGEThermostatRunModeStatusDataPointToComponentsMapper(gEThermostatRunModeStatusDataPointToComponentsMapper());
  }

  private GEThermostatWorkStatusDataPointToComponentsMapper gEThermostatWorkStatusDataPointToComponentsMapper(
      ) {
    return new GEThermostatWorkStatusDataPointToComponentsMapper(new GEThermostatWorkStatusToThermostatWorkStatusMapper());
  }

  private GEDataPointToComponentsMapper<?> provideGEThermostatWorkStatusDataPointToComponentsMapper(
      ) {
    return GEDataPointMapperBindings_ProvideGEThermostatWorkStatusDataPointToComponentsMapperFactory.provideGEThermostatWorkStatusDataPointToComponentsMapper(gEThermostatWorkStatusDataPointToComponentsMapper());
  }

  private GEFanModeStatusDataPointToComponentsMapper gEFanModeStatusDataPointToComponentsMapper(
      ) {
    return new GEFanModeStatusDataPointToComponentsMapper(new GEFanModeToFanModeMapper());
  }

  private GEDataPointToComponentsMapper<?> provideGEFanModeStatusDataPointToComponentsMapper(
      ) {
    return GEDataPointMapperBindings_ProvideGEFanModeStatusDataPointToComponentsMapperFactory.provideGEFanModeStatusDataPointToComponentsMapper(gEFanModeStatusDataPointToComponentsMapper());
  }

  /**
   * Built with its own thermostat mode mapper, separate from the one passed to the setpoint
   * observer.
   */
  private GEThermostatModeStatusDataPointToComponentsMapper gEThermostatModeStatusDataPointToComponentsMapper(
      ) {
    return new GEThermostatModeStatusDataPointToComponentsMapper(new GEThermostatModeToThermostatModeMapper());
  }
}
