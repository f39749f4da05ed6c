/*
 * Builds the LocationRepository by handing the logging and routing providers unchanged to
 * DataModuleBindings.Companion.provideLocationRepository and rejecting a null result. The
 * factory's only state is the two final providers set at construction.
 */
package com.selrono.oneapp.data.di;

import com.selrono.oneapp.data.locations.LoggingLocationRepository;
import com.selrono.oneapp.domain.locations.LocationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the LocationRepository binding through DataModuleBindings.Companion. The two inputs
 * have different types, so swapping them will not compile.
 */
public final class DataModuleBindings_Companion_ProvideLocationRepositoryFactory implements Factory<LocationRepository> {
  private final Provider<LoggingLocationRepository> loggingRepositoryProvider;

  /**
   * Neither this provider nor the logging one is called here; both go to the companion method as
   * providers.
   */
  private final Provider<LocationRepository> routingRepositoryProvider;

  public DataModuleBindings_Companion_ProvideLocationRepositoryFactory(
      Provider<LoggingLocationRepository> loggingRepositoryProvider,
      Provider<LocationRepository> routingRepositoryProvider) {
    this.loggingRepositoryProvider = loggingRepositoryProvider;
    this.routingRepositoryProvider = routingRepositoryProvider;
  }

  @Override
  public LocationRepository get() {
    return provideLocationRepository(loggingRepositoryProvider, routingRepositoryProvider);
  }

  /**
   * Wraps the providers without resolving them, so building the factory creates no repository.
   */
  public static DataModuleBindings_Companion_ProvideLocationRepositoryFactory create(
      Provider<LoggingLocationRepository> loggingRepositoryProvider,
      Provider<LocationRepository> routingRepositoryProvider) {
    return new DataModuleBindings_Companion_ProvideLocationRepositoryFactory(loggingRepositoryProvider, routingRepositoryProvider);
  }

  public static LocationRepository provideLocationRepository(
      Provider<LoggingLocationRepository> loggingRepositoryProvider,
      Provider<LocationRepository> routingRepositoryProvider) {
    // A null from the companion method ends in an exception here instead of being returned.
    return Preconditions.checkNotNullFromProvides(DataModuleBindings.Companion.provideLocationRepository(loggingRepositoryProvider, routingRepositoryProvider));
  }
}
