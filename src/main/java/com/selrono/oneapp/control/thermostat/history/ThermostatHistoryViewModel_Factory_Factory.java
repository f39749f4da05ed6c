/*
 * Builds ThermostatHistoryViewModel.Factory objects for Dagger. get() takes a
 * FetchThermostatWorkHistoryUseCase from its provider and passes it to newInstance, which calls
 * the Factory constructor.
 */
package com.selrono.oneapp.control.thermostat.history;

import com.selrono.oneapp.domain.devices.thermostat.history.FetchThermostatWorkHistoryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThermostatHistoryViewModel_Factory_Factory implements Factory<ThermostatHistoryViewModel.Factory> {
  private final Provider<FetchThermostatWorkHistoryUseCase> fetchThermostatWorkHistoryUseCaseProvider;

  public ThermostatHistoryViewModel_Factory_Factory(
      Provider<FetchThermostatWorkHistoryUseCase> fetchThermostatWorkHistoryUseCaseProvider) {
    this.fetchThermostatWorkHistoryUseCaseProvider = fetchThermostatWorkHistoryUseCaseProvider;
  }

  /**
   * Resolves the use case on every call and builds a new Factory each time; any reuse comes from
   * the binding's scope, not from this method.
   */
  @Override
  public ThermostatHistoryViewModel.Factory get() {
    return newInstance(fetchThermostatWorkHistoryUseCaseProvider.get());
  }

  public static ThermostatHistoryViewModel_Factory_Factory create(
      Provider<FetchThermostatWorkHistoryUseCase> fetchThermostatWorkHistoryUseCaseProvider) {
    return new ThermostatHistoryViewModel_Factory_Factory(fetchThermostatWorkHistoryUseCaseProvider);
  }

  /**
   * Static so callers that already hold the use case can build the Factory without a provider.
   */
  public static ThermostatHistoryViewModel.Factory newInstance(
      FetchThermostatWorkHistoryUseCase fetchThermostatWorkHistoryUseCase) {
    return new ThermostatHistoryViewModel.Factory(fetchThermostatWorkHistoryUseCase);
  }
}
