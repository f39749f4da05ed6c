/*
 * Supplies the FirmwareRepository binding by passing two unresolved providers to
 * DataModuleBindings.Companion.provideFirmwareRepository: one for a LoggingFirmwareRepository and
 * one for a FirmwareRepository. The factory calls get() on neither, so building and picking the
 * repository happen inside the companion method. A null result throws a NullPointerException.
 */
package com.selrono.oneapp.data.di;

import com.selrono.oneapp.data.firmware.LoggingFirmwareRepository;
import com.selrono.oneapp.domain.firmware.FirmwareRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the FirmwareRepository binding through DataModuleBindings.Companion. The two inputs
 * have different types, so swapping them will not compile.
 */
public final class DataModuleBindings_Companion_ProvideFirmwareRepositoryFactory implements Factory<FirmwareRepository> {
  /**
   * Kept as a provider, so constructing the factory creates no LoggingFirmwareRepository.
   */
  private final Provider<LoggingFirmwareRepository> loggingRepositoryProvider;

  /**
   * Has the same FirmwareRepository type as the result and is forwarded as a provider.
   */
  private final Provider<FirmwareRepository> routingRepositoryProvider;

  public DataModuleBindings_Companion_ProvideFirmwareRepositoryFactory(
      Provider<LoggingFirmwareRepository> loggingRepositoryProvider,
      Provider<FirmwareRepository> routingRepositoryProvider) {
    this.loggingRepositoryProvider = loggingRepositoryProvider;
    this.routingRepositoryProvider = routingRepositoryProvider;
  }

  @Override
  public FirmwareRepository get() {
    // The providers are passed as is, and every get() repeats the companion call.
    return provideFirmwareRepository(loggingRepositoryProvider, routingRepositoryProvider);
  }

  public static DataModuleBindings_Companion_ProvideFirmwareRepositoryFactory create(
      Provider<LoggingFirmwareRepository> loggingRepositoryProvider,
      Provider<FirmwareRepository> routingRepositoryProvider) {
    return new DataModuleBindings_Companion_ProvideFirmwareRepositoryFactory(loggingRepositoryProvider, routingRepositoryProvider);
  }

  public static FirmwareRepository provideFirmwareRepository(
      Provider<LoggingFirmwareRepository> loggingRepositoryProvider,
      Provider<FirmwareRepository> routingRepositoryProvider) {
    // checkNotNullFromProvides turns a null from the companion method into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataModuleBindings.Companion.provideFirmwareRepository(loggingRepositoryProvider, routingRepositoryProvider));
  }
}
