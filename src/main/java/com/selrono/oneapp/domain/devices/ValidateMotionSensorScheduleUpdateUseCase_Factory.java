/*
 * Builds ValidateMotionSensorScheduleUpdateUseCase objects from three providers: the device
 * repository, an error interceptor and dispatchers. Unlike the other device factories here, it
 * takes no settings repository. Construction stores the providers, get resolves them and hands the
 * values to newInstance, and create builds the factory statically.
 */
package com.selrono.oneapp.domain.devices;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.devices.model.DeviceRepository;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidateMotionSensorScheduleUpdateUseCase_Factory implements Factory<ValidateMotionSensorScheduleUpdateUseCase> {
  private final Provider<DeviceRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public ValidateMotionSensorScheduleUpdateUseCase_Factory(
      Provider<DeviceRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ValidateMotionSensorScheduleUpdateUseCase get() {
    // Resolves repository, interceptor and dispatchers in that order on each call and returns a
    // new use case.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static ValidateMotionSensorScheduleUpdateUseCase_Factory create(
      Provider<DeviceRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new ValidateMotionSensorScheduleUpdateUseCase_Factory(repositoryProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * Builds the use case directly from ready values, for callers that already hold all three
   * dependencies.
   */
  public static ValidateMotionSensorScheduleUpdateUseCase newInstance(DeviceRepository repository,
      ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new ValidateMotionSensorScheduleUpdateUseCase(repository, errorInterceptor, dispatchers);
  }
}
