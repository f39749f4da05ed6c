/*
 * Builds the ThermostatHistoryRepository by passing the LoggingThermostatHistoryRepository
 * provider and the routing ThermostatHistoryRepository provider to
 * DataModuleBindings.Companion.provideThermostatHistoryRepository and returning its non-null
 * result. This class resolves neither provider; the companion method receives both as providers
 * and chooses what to call. Each get() repeats this with nothing cached.
 */
package com.selrono.oneapp.data.di;

import com.selrono.oneapp.data.devices.thermostat.history.LoggingThermostatHistoryRepository;
import com.selrono.oneapp.domain.devices.thermostat.history.ThermostatHistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the ThermostatHistoryRepository binding through DataModuleBindings.Companion. The two inputs
 * have different types, so swapping them will not compile.
 */
public final class DataModuleBindings_Companion_ProvideThermostatHistoryRepositoryFactory implements Factory<ThermostatHistoryRepository> {
  private final Provider<LoggingThermostatHistoryRepository> loggingRepositoryProvider;

  /**
   * Provider of the interface type itself, passed on untouched.
   */
  private final Provider<ThermostatHistoryRepository> routingRepositoryProvider;

  public DataModuleBindings_Companion_ProvideThermostatHistoryRepositoryFactory(
      Provider<LoggingThermostatHistoryRepository> loggingRepositoryProvider,
      Provider<ThermostatHistoryRepository> routingRepositoryProvider) {
    this.loggingRepositoryProvider = loggingRepositoryProvider;
    this.routingRepositoryProvider = routingRepositoryProvider;
  }

  @Override
  public ThermostatHistoryRepository get() {
    return provideThermostatHistoryRepository(loggingRepositoryProvider, routingRepositoryProvider);
  }

  /**
   * Static shortcut for the constructor, taking the same two providers in the same order.
   */
  public static DataModuleBindings_Companion_ProvideThermostatHistoryRepositoryFactory create(
      Provider<LoggingThermostatHistoryRepository> loggingRepositoryProvider,
      Provider<ThermostatHistoryRepository> routingRepositoryProvider) {
    return new DataModuleBindings_Companion_ProvideThermostatHistoryRepositoryFactory(loggingRepositoryProvider, routingRepositoryProvider);
  }

  public static ThermostatHistoryRepository provideThermostatHistoryRepository(
      Provider<LoggingThermostatHistoryRepository> loggingRepositoryProvider,
      Provider<ThermostatHistoryRepository> routingRepositoryProvider) {
    // checkNotNullFromProvides turns a null from the companion method into an exception.
    return Preconditions.checkNotNullFromProvides(DataModuleBindings.Companion.provideThermostatHistoryRepository(loggingRepositoryProvider, routingRepositoryProvider));
  }
}
