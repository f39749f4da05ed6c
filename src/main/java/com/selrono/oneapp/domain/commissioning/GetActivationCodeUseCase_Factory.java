/*
 * Provides GetActivationCodeUseCase instances backed by a CommissioningRepository. create or the
 * constructor records three providers, and get() resolves them and hands them to newInstance,
 * which builds the use case with the repository, error interceptor and dispatchers.
 */
package com.selrono.oneapp.domain.commissioning;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetActivationCodeUseCase_Factory implements Factory<GetActivationCodeUseCase> {
  private final Provider<CommissioningRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * References are stored without checks, so a null provider is only detected when get() runs.
   */
  public GetActivationCodeUseCase_Factory(Provider<CommissioningRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Asks every provider for a value on each call and returns a separate use case per call; this
   * class holds no instance of its own.
   */
  @Override
  public GetActivationCodeUseCase get() {
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static GetActivationCodeUseCase_Factory create(
      Provider<CommissioningRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new GetActivationCodeUseCase_Factory(repositoryProvider, errorInterceptorProvider, dispatchersProvider);
  }

  public static GetActivationCodeUseCase newInstance(CommissioningRepository repository,
      ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new GetActivationCodeUseCase(repository, errorInterceptor, dispatchers);
  }
}
