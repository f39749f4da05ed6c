/*
 * Produces the DeviceRepository binding by passing a LoggingDeviceRepository provider and a
 * DeviceRepository provider to DataModuleBindings.Companion.provideDeviceRepository. Both are
 * still unresolved at that point, so the factory itself creates no repository. Construction and
 * choice are left to the companion method, and a null result throws a NullPointerException.
 */
package com.selrono.oneapp.data.di;

import com.selrono.oneapp.data.devices.LoggingDeviceRepository;
import com.selrono.oneapp.domain.devices.model.DeviceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the DeviceRepository binding through DataModuleBindings.Companion. The two inputs
 * have different types, so swapping them will not compile.
 */
public final class DataModuleBindings_Companion_ProvideDeviceRepositoryFactory implements Factory<DeviceRepository> {
  /**
   * Held as a Provider, so this class never asks it for a LoggingDeviceRepository.
   */
  private final Provider<LoggingDeviceRepository> loggingRepositoryProvider;

  private final Provider<DeviceRepository> routingRepositoryProvider;

  public DataModuleBindings_Companion_ProvideDeviceRepositoryFactory(
      Provider<LoggingDeviceRepository> loggingRepositoryProvider,
      Provider<DeviceRepository> routingRepositoryProvider) {
    this.loggingRepositoryProvider = loggingRepositoryProvider;
    this.routingRepositoryProvider = routingRepositoryProvider;
  }

  @Override
  public DeviceRepository get() {
    // Forwards the providers themselves; each get() calls the companion method again.
    return provideDeviceRepository(loggingRepositoryProvider, routingRepositoryProvider);
  }

  public static DataModuleBindings_Companion_ProvideDeviceRepositoryFactory create(
      Provider<LoggingDeviceRepository> loggingRepositoryProvider,
      Provider<DeviceRepository> routingRepositoryProvider) {
    return new DataModuleBindings_Companion_ProvideDeviceRepositoryFactory(loggingRepositoryProvider, routingRepositoryProvider);
  }

  public static DeviceRepository provideDeviceRepository(
      Provider<LoggingDeviceRepository> loggingRepositoryProvider,
      Provider<DeviceRepository> routingRepositoryProvider) {
    // A null from the companion method becomes a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(DataModuleBindings.Companion.provideDeviceRepository(loggingRepositoryProvider, routingRepositoryProvider));
  }
}
