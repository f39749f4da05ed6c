/*
 * Produces ClearWeeklyThermostatScheduleUseCase instances for Dagger from three providers: the
 * schedule repository, the error interceptor and app dispatchers. Nothing is resolved when the
 * factory is built; get() pulls each dependency and delegates construction to newInstance.
 */
package com.selrono.oneapp.domain.devices.thermostat;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearWeeklyThermostatScheduleUseCase_Factory implements Factory<ClearWeeklyThermostatScheduleUseCase> {
  private final Provider<ThermostatScheduleRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * The providers are kept without null checks, so a missing one only fails when get() calls it.
   */
  public ClearWeeklyThermostatScheduleUseCase_Factory(
      Provider<ThermostatScheduleRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ClearWeeklyThermostatScheduleUseCase get() {
    // Each call builds a new use case and asks the providers again, which leaves any sharing of
    // the dependencies to their scoping.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static ClearWeeklyThermostatScheduleUseCase_Factory create(
      Provider<ThermostatScheduleRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new ClearWeeklyThermostatScheduleUseCase_Factory(repositoryProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * Forwards the three dependencies unchanged to the use case constructor, bypassing the
   * providers.
   */
  public static ClearWeeklyThermostatScheduleUseCase newInstance(
      ThermostatScheduleRepository repository, ErrorInterceptor errorInterceptor,
      AppDispatchers dispatchers) {
    return new ClearWeeklyThermostatScheduleUseCase(repository, errorInterceptor, dispatchers);
  }
}
