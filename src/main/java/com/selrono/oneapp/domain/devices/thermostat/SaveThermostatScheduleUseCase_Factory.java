/*
 * Creates SaveThermostatScheduleUseCase instances from providers of a
 * ThermostatScheduleRepository, AppDispatchers and an ErrorInterceptor. Unlike the other schedule
 * factories here, the dispatchers come second and the error interceptor third. That order is kept
 * consistently through the fields, constructor, create, newInstance and the use case constructor.
 * get() resolves the providers in that order and delegates construction to newInstance.
 */
package com.selrono.oneapp.domain.devices.thermostat;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveThermostatScheduleUseCase_Factory implements Factory<SaveThermostatScheduleUseCase> {
  private final Provider<ThermostatScheduleRepository> thermostatScheduleRepositoryProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  /**
   * Only stores the providers; none is resolved or null-checked until get() is called.
   */
  public SaveThermostatScheduleUseCase_Factory(
      Provider<ThermostatScheduleRepository> thermostatScheduleRepositoryProvider,
      Provider<AppDispatchers> appDispatchersProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    this.thermostatScheduleRepositoryProvider = thermostatScheduleRepositoryProvider;
    this.appDispatchersProvider = appDispatchersProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
  }

  @Override
  public SaveThermostatScheduleUseCase get() {
    // Returns a new use case on each call, reading the repository, dispatchers and interceptor in
    // that order.
    return newInstance(thermostatScheduleRepositoryProvider.get(), appDispatchersProvider.get(), errorInterceptorProvider.get());
  }

  public static SaveThermostatScheduleUseCase_Factory create(
      Provider<ThermostatScheduleRepository> thermostatScheduleRepositoryProvider,
      Provider<AppDispatchers> appDispatchersProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    return new SaveThermostatScheduleUseCase_Factory(thermostatScheduleRepositoryProvider, appDispatchersProvider, errorInterceptorProvider);
  }

  /**
   * The parameter order here is repository, dispatchers, interceptor, matching the use case
   * constructor rather than the other factories. Because the three types differ, mixing them up
   * fails to compile.
   */
  public static SaveThermostatScheduleUseCase newInstance(
      ThermostatScheduleRepository thermostatScheduleRepository, AppDispatchers appDispatchers,
      ErrorInterceptor errorInterceptor) {
    return new SaveThermostatScheduleUseCase(thermostatScheduleRepository, appDispatchers, errorInterceptor);
  }
}
