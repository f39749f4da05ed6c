/*
 * Supplies ObserveThermostatModeScheduleUseCase objects through Dagger's Factory contract, using
 * providers of the thermostat schedule repository, the error interceptor and app dispatchers.
 * Construction only records the providers. get() resolves all three and routes them through
 * newInstance, the same path a caller with already-built dependencies can take directly.
 */
package com.selrono.oneapp.domain.devices.thermostat;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveThermostatModeScheduleUseCase_Factory implements Factory<ObserveThermostatModeScheduleUseCase> {
  private final Provider<ThermostatScheduleRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public ObserveThermostatModeScheduleUseCase_Factory(
      Provider<ThermostatScheduleRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ObserveThermostatModeScheduleUseCase get() {
    // No instance is cached here, so a second get() asks each provider again and returns a
    // different use case object.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static counterpart of the constructor; it adds no checks and no caching.
   */
  public static ObserveThermostatModeScheduleUseCase_Factory create(
      Provider<ThermostatScheduleRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new ObserveThermostatModeScheduleUseCase_Factory(repositoryProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * Forwards the repository, interceptor and dispatchers unchanged to the use case constructor.
   */
  public static ObserveThermostatModeScheduleUseCase newInstance(
      ThermostatScheduleRepository repository, ErrorInterceptor errorInterceptor,
      AppDispatchers dispatchers) {
    return new ObserveThermostatModeScheduleUseCase(repository, errorInterceptor, dispatchers);
  }
}
