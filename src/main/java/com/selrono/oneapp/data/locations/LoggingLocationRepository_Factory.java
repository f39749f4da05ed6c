/*
 * Wraps the LocationRepository yielded by the stored provider in a LoggingLocationRepository. Each
 * get asks the provider again for a delegate and passes it to newInstance, which constructs the
 * wrapper with new.
 */
package com.selrono.oneapp.data.locations;

import com.selrono.oneapp.domain.locations.LocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggingLocationRepository_Factory implements Factory<LoggingLocationRepository> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  public LoggingLocationRepository_Factory(
      Provider<LocationRepository> locationRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public LoggingLocationRepository get() {
    return newInstance(locationRepositoryProvider.get());
  }

  public static LoggingLocationRepository_Factory create(
      Provider<LocationRepository> locationRepositoryProvider) {
    return new LoggingLocationRepository_Factory(locationRepositoryProvider);
  }

  /**
   * Lets callers wrap a LocationRepository directly without a provider; there is no null check
   * here, so a null goes straight to the constructor.
   */
  public static LoggingLocationRepository newInstance(LocationRepository locationRepository) {
    return new LoggingLocationRepository(locationRepository);
  }
}
