/*
 * Builds GEThermostatSetpointObserver from four dependencies: a DeviceService plus temperature,
 * thermostat-mode and HVAC-system-type mappers. The four providers are kept in final fields and
 * asked for values only when get() runs. get() then calls newInstance, which passes the values
 * positionally to the observer constructor.
 */
package com.selrono.oneapp.data.devices.ge.observers;

import com.zalnorel.cbygekit.services.devices.DeviceService;
import com.selrono.oneapp.data.devices.ge.mappers.GETemperatureToTemperatureMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEThermostatModeToThermostatModeMapper;
import com.selrono.oneapp.data.devices.ge.mappers.HvacTypeToThermostatSystemTypeMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GEThermostatSetpointObserver_Factory implements Factory<GEThermostatSetpointObserver> {
  private final Provider<DeviceService> deviceServiceProvider;

  private final Provider<GETemperatureToTemperatureMapper> temperatureMapperProvider;

  private final Provider<GEThermostatModeToThermostatModeMapper> modeMapperProvider;

  private final Provider<HvacTypeToThermostatSystemTypeMapper> systemTypeMapperProvider;

  /**
   * The fields are assigned once here and never changed; no argument is checked for null, so a
   * null provider only fails later inside get().
   */
  public GEThermostatSetpointObserver_Factory(Provider<DeviceService> deviceServiceProvider,
      Provider<GETemperatureToTemperatureMapper> temperatureMapperProvider,
      Provider<GEThermostatModeToThermostatModeMapper> modeMapperProvider,
      Provider<HvacTypeToThermostatSystemTypeMapper> systemTypeMapperProvider) {
    this.deviceServiceProvider = deviceServiceProvider;
    this.temperatureMapperProvider = temperatureMapperProvider;
    this.modeMapperProvider = modeMapperProvider;
    this.systemTypeMapperProvider = systemTypeMapperProvider;
  }

  @Override
  public GEThermostatSetpointObserver get() {
    // Resolves the providers left to right in the order service, temperature, mode, system type,
    // then constructs a new observer, so every call yields a separate instance.
    return newInstance(
        deviceServiceProvider.get(), temperatureMapperProvider.get(), modeMapperProvider.get(), systemTypeMapperProvider.get());
  }

  /**
   * Wraps the providers without calling any of them, so building the factory has no cost and no
   * side effects from the dependencies.
   */
  public static GEThermostatSetpointObserver_Factory create(
      Provider<DeviceService> deviceServiceProvider,
      Provider<GETemperatureToTemperatureMapper> temperatureMapperProvider,
      Provider<GEThermostatModeToThermostatModeMapper> modeMapperProvider,
      Provider<HvacTypeToThermostatSystemTypeMapper> systemTypeMapperProvider) {
    return new GEThermostatSetpointObserver_Factory(deviceServiceProvider, temperatureMapperProvider, modeMapperProvider, systemTypeMapperProvider);
  }

  /**
   * Each mapper parameter has its own type, so passing them in the wrong order will not compile.
   * Callers that already hold the four objects can use this directly and bypass the providers.
   */
  public static GEThermostatSetpointObserver newInstance(DeviceService deviceService, GETemperatureToTemperatureMapper temperatureMapper, GEThermostatModeToThermostatModeMapper modeMapper, HvacTypeToThermostatSystemTypeMapper systemTypeMapper) {
    return new GEThermostatSetpointObserver(deviceService, temperatureMapper, modeMapper, systemTypeMapper);
  }
}
