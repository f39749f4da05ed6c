/*
 * Builds a LoggingFirmwareRepository around a FirmwareRepository that is obtained from the
 * provider at get() time.
 */
package com.selrono.oneapp.data.firmware;

import com.selrono.oneapp.domain.firmware.FirmwareRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggingFirmwareRepository_Factory implements Factory<LoggingFirmwareRepository> {
  private final Provider<FirmwareRepository> repositoryProvider;

  public LoggingFirmwareRepository_Factory(Provider<FirmwareRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoggingFirmwareRepository get() {
    // The binding behind repositoryProvider, not this class, decides which FirmwareRepository
    // implementation is passed in. Each call resolves it again and wraps it in a new object.
    return newInstance(repositoryProvider.get());
  }

  public static LoggingFirmwareRepository_Factory create(
      Provider<FirmwareRepository> repositoryProvider) {
    return new LoggingFirmwareRepository_Factory(repositoryProvider);
  }

  public static LoggingFirmwareRepository newInstance(FirmwareRepository repository) {
    return new LoggingFirmwareRepository(repository);
  }
}
