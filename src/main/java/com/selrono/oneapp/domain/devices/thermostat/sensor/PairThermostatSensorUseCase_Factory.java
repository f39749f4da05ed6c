/*
 * Supplies PairThermostatSensorUseCase instances through Dagger's Factory interface. The stored
 * providers yield a ThermostatSensorRepository, AppDispatchers and an ErrorInterceptor on each
 * get(). Unlike the thermostat history factory, the dispatchers come before the interceptor here,
 * and newInstance forwards them in that order to the use case constructor.
 */
package com.selrono.oneapp.domain.devices.thermostat.sensor;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PairThermostatSensorUseCase_Factory implements Factory<PairThermostatSensorUseCase> {
  private final Provider<ThermostatSensorRepository> thermostatRepositoryProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  /**
   * Stores the providers without checking them, so a null provider is not noticed here and only
   * fails with a NullPointerException on the first get().
   */
  public PairThermostatSensorUseCase_Factory(
      Provider<ThermostatSensorRepository> thermostatRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    this.thermostatRepositoryProvider = thermostatRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
  }

  @Override
  public PairThermostatSensorUseCase get() {
    return newInstance(thermostatRepositoryProvider.get(), dispatchersProvider.get(), errorInterceptorProvider.get());
  }

  public static PairThermostatSensorUseCase_Factory create(
      Provider<ThermostatSensorRepository> thermostatRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    return new PairThermostatSensorUseCase_Factory(thermostatRepositoryProvider, dispatchersProvider, errorInterceptorProvider);
  }

  /**
   * Takes already resolved values, so a caller that holds them can build the use case without any
   * providers. Swapping the dispatchers and interceptor arguments would not compile, because their
   * types differ.
   */
  public static PairThermostatSensorUseCase newInstance(ThermostatSensorRepository thermostatRepository,
      AppDispatchers dispatchers, ErrorInterceptor errorInterceptor) {
    return new PairThermostatSensorUseCase(thermostatRepository, dispatchers, errorInterceptor);
  }
}
