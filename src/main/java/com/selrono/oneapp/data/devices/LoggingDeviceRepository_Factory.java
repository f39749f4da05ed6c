/*
 * Dagger factory that wraps a DeviceRepository in a LoggingDeviceRepository. It holds a provider
 * rather than the repository itself, so the inner repository is looked up only when get() runs.
 */
package com.selrono.oneapp.data.devices;

import com.selrono.oneapp.domain.devices.model.DeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggingDeviceRepository_Factory implements Factory<LoggingDeviceRepository> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public LoggingDeviceRepository_Factory(Provider<DeviceRepository> deviceRepositoryProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public LoggingDeviceRepository get() {
    // The provider is asked again on every get(), so each LoggingDeviceRepository wraps whatever
    // instance the provider returns at that moment.
    return newInstance(deviceRepositoryProvider.get());
  }

  public static LoggingDeviceRepository_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider) {
    // Unlike the dependency-free factories, this one cannot be shared, because each factory is
    // tied to the provider passed in.
    return new LoggingDeviceRepository_Factory(deviceRepositoryProvider);
  }

  public static LoggingDeviceRepository newInstance(DeviceRepository deviceRepository) {
    return new LoggingDeviceRepository(deviceRepository);
  }
}
