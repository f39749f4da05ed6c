/*
 * Produces LoggingThermostatHistoryRepository objects that wrap another
 * ThermostatHistoryRepository. That inner repository is taken from the stored provider at each get
 * call.
 */
package com.selrono.oneapp.data.devices.thermostat.history;

import com.selrono.oneapp.domain.devices.thermostat.history.ThermostatHistoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggingThermostatHistoryRepository_Factory implements Factory<LoggingThermostatHistoryRepository> {
  /**
   * Typed as the domain interface, so whichever ThermostatHistoryRepository the graph binds
   * becomes the wrapped repository.
   */
  private final Provider<ThermostatHistoryRepository> historyRepositoryProvider;

  public LoggingThermostatHistoryRepository_Factory(
      Provider<ThermostatHistoryRepository> historyRepositoryProvider) {
    this.historyRepositoryProvider = historyRepositoryProvider;
  }

  /**
   * The inner repository is resolved here rather than in the constructor, so building this factory
   * does not require that repository to exist yet.
   */
  @Override
  public LoggingThermostatHistoryRepository get() {
    return newInstance(historyRepositoryProvider.get());
  }

  public static LoggingThermostatHistoryRepository_Factory create(
      Provider<ThermostatHistoryRepository> historyRepositoryProvider) {
    return new LoggingThermostatHistoryRepository_Factory(historyRepositoryProvider);
  }

  public static LoggingThermostatHistoryRepository newInstance(
      ThermostatHistoryRepository historyRepository) {
    return new LoggingThermostatHistoryRepository(historyRepository);
  }
}
