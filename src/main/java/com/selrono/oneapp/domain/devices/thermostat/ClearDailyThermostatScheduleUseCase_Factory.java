/*
 * Creates ClearDailyThermostatScheduleUseCase objects on demand from providers of a
 * ThermostatScheduleRepository, an ErrorInterceptor and AppDispatchers. The providers are stored
 * as given and only read inside get(), which forwards the three resolved values to the static
 * newInstance. newInstance can also be called directly with ready-made dependencies.
 */
package com.selrono.oneapp.domain.devices.thermostat;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearDailyThermostatScheduleUseCase_Factory implements Factory<ClearDailyThermostatScheduleUseCase> {
  private final Provider<ThermostatScheduleRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public ClearDailyThermostatScheduleUseCase_Factory(
      Provider<ThermostatScheduleRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ClearDailyThermostatScheduleUseCase get() {
    // Resolves the repository, interceptor and dispatchers in that order on every call, so each
    // call yields a separate use case instance.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static ClearDailyThermostatScheduleUseCase_Factory create(
      Provider<ThermostatScheduleRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new ClearDailyThermostatScheduleUseCase_Factory(repositoryProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * Does no validation and passes the arguments straight to the constructor, so a null argument
   * reaches the use case as is.
   */
  public static ClearDailyThermostatScheduleUseCase newInstance(
      ThermostatScheduleRepository repository, ErrorInterceptor errorInterceptor,
      AppDispatchers dispatchers) {
    return new ClearDailyThermostatScheduleUseCase(repository, errorInterceptor, dispatchers);
  }
}
