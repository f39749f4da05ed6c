/*
 * Builds ObserveThermostatScheduleUseCase instances from injected providers of a
 * ThermostatScheduleRepository, an ErrorInterceptor and AppDispatchers. The three providers are
 * held as final fields and consulted only when get() runs, which passes their results to
 * newInstance.
 */
package com.selrono.oneapp.domain.devices.thermostat;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveThermostatScheduleUseCase_Factory implements Factory<ObserveThermostatScheduleUseCase> {
  private final Provider<ThermostatScheduleRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Stores the providers without resolving or null-checking them, so building the factory never
   * triggers creation of the repository or the dispatchers.
   */
  public ObserveThermostatScheduleUseCase_Factory(
      Provider<ThermostatScheduleRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ObserveThermostatScheduleUseCase get() {
    // Each call evaluates the provider arguments left to right and constructs a fresh use case.
    // Whether the dependencies are shared is decided by the providers.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static ObserveThermostatScheduleUseCase_Factory create(
      Provider<ThermostatScheduleRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new ObserveThermostatScheduleUseCase_Factory(repositoryProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * Takes already-resolved dependencies and applies no checks before calling the constructor.
   */
  public static ObserveThermostatScheduleUseCase newInstance(
      ThermostatScheduleRepository repository, ErrorInterceptor errorInterceptor,
      AppDispatchers dispatchers) {
    return new ObserveThermostatScheduleUseCase(repository, errorInterceptor, dispatchers);
  }
}
