/*
 * Builds ObserveActivationStatusUseCase objects from a CommissioningRepository, an
 * ErrorInterceptor and AppDispatchers. The providers are held from construction, and each get()
 * resolves all three and delegates to newInstance. newInstance is also the direct route when the
 * dependencies are already resolved.
 */
package com.selrono.oneapp.domain.commissioning;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveActivationStatusUseCase_Factory implements Factory<ObserveActivationStatusUseCase> {
  private final Provider<CommissioningRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Only stores references; resolution and any failure are deferred to get().
   */
  public ObserveActivationStatusUseCase_Factory(Provider<CommissioningRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Repeated calls each produce a new use case, since nothing is memoized here; any reuse of the
   * dependencies comes from the providers.
   */
  @Override
  public ObserveActivationStatusUseCase get() {
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static ObserveActivationStatusUseCase_Factory create(
      Provider<CommissioningRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new ObserveActivationStatusUseCase_Factory(repositoryProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * Parameter order matches the use case constructor: repository, interceptor, dispatchers.
   */
  public static ObserveActivationStatusUseCase newInstance(CommissioningRepository repository,
      ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new ObserveActivationStatusUseCase(repository, errorInterceptor, dispatchers);
  }
}
