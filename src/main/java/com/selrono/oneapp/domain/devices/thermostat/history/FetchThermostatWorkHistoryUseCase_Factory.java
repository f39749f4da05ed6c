/*
 * Builds FetchThermostatWorkHistoryUseCase objects for Dagger. The constructor or create only
 * stores three providers. Each get() then asks them for a ThermostatHistoryRepository, an
 * ErrorInterceptor and AppDispatchers and passes the three values to newInstance, which calls the
 * use case constructor. No dependency is resolved until get() runs.
 */
package com.selrono.oneapp.domain.devices.thermostat.history;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps providers rather than resolved values, and newInstance always calls the constructor, so
 * every get() returns a new use case object.
 */
public final class FetchThermostatWorkHistoryUseCase_Factory implements Factory<FetchThermostatWorkHistoryUseCase> {
  private final Provider<ThermostatHistoryRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public FetchThermostatWorkHistoryUseCase_Factory(
      Provider<ThermostatHistoryRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public FetchThermostatWorkHistoryUseCase get() {
    // Java evaluates arguments left to right, so the repository provider is queried first, then
    // the interceptor, then the dispatchers. This order has to match newInstance's parameter list.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static FetchThermostatWorkHistoryUseCase_Factory create(
      Provider<ThermostatHistoryRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new FetchThermostatWorkHistoryUseCase_Factory(repositoryProvider, errorInterceptorProvider, dispatchersProvider);
  }

  public static FetchThermostatWorkHistoryUseCase newInstance(ThermostatHistoryRepository repository,
      ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new FetchThermostatWorkHistoryUseCase(repository, errorInterceptor, dispatchers);
  }
}
