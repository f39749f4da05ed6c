/*
 * Produces DemoThermostatSensorRepository objects that draw on a DemoDeviceRepository. The device
 * repository is taken from the stored provider each time get runs.
 */
package com.selrono.oneapp.data.devices.thermostat.sensor;

import com.selrono.oneapp.data.devices.DemoDeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DemoThermostatSensorRepository_Factory implements Factory<DemoThermostatSensorRepository> {
  /**
   * Holds the concrete DemoDeviceRepository type, so the demo sensor repository always receives
   * that class and not some other device repository.
   */
  private final Provider<DemoDeviceRepository> deviceRepositoryProvider;

  public DemoThermostatSensorRepository_Factory(
      Provider<DemoDeviceRepository> deviceRepositoryProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  /**
   * Asks the provider on every call, so whether sensor repositories share one device repository
   * depends on the provider's scope.
   */
  @Override
  public DemoThermostatSensorRepository get() {
    return newInstance(deviceRepositoryProvider.get());
  }

  public static DemoThermostatSensorRepository_Factory create(
      Provider<DemoDeviceRepository> deviceRepositoryProvider) {
    return new DemoThermostatSensorRepository_Factory(deviceRepositoryProvider);
  }

  public static DemoThermostatSensorRepository newInstance(
      DemoDeviceRepository deviceRepository) {
    return new DemoThermostatSensorRepository(deviceRepository);
  }
}
