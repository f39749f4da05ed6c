/*
 * Supplies SendCommissioningDeviceCommandUseCase objects. The factory keeps providers for the
 * commissioning repository, the error interceptor and the dispatchers, and get() draws one value
 * from each and passes them to newInstance, which calls the use case constructor. create is the
 * static way to set the factory up.
 */
package com.selrono.oneapp.domain.commissioning;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendCommissioningDeviceCommandUseCase_Factory implements Factory<SendCommissioningDeviceCommandUseCase> {
  private final Provider<CommissioningRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Holds the providers as received; they are not resolved or checked until get().
   */
  public SendCommissioningDeviceCommandUseCase_Factory(
      Provider<CommissioningRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Every call builds a new use case from freshly requested values, so nothing in this class makes
   * one instance shared between callers.
   */
  @Override
  public SendCommissioningDeviceCommandUseCase get() {
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static SendCommissioningDeviceCommandUseCase_Factory create(
      Provider<CommissioningRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new SendCommissioningDeviceCommandUseCase_Factory(repositoryProvider, errorInterceptorProvider, dispatchersProvider);
  }

  public static SendCommissioningDeviceCommandUseCase newInstance(
      CommissioningRepository repository, ErrorInterceptor errorInterceptor,
      AppDispatchers dispatchers) {
    return new SendCommissioningDeviceCommandUseCase(repository, errorInterceptor, dispatchers);
  }
}
