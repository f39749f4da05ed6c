/*
 * Supplies ObserveDemoModeUseCase objects built from three providers: the demo repository, the
 * error interceptor and the dispatchers. get reads all three on demand and passes them to
 * newInstance. create builds the factory, and newInstance builds the use case from values already
 * in hand, without going through the providers.
 */
package com.selrono.oneapp.domain.demo;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveDemoModeUseCase_Factory implements Factory<ObserveDemoModeUseCase> {
  private final Provider<DemoRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public ObserveDemoModeUseCase_Factory(Provider<DemoRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ObserveDemoModeUseCase get() {
    // Provider values are fetched in repository, interceptor, dispatchers order on every call, so
    // each get yields a separate use case object.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static ObserveDemoModeUseCase_Factory create(Provider<DemoRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new ObserveDemoModeUseCase_Factory(repositoryProvider, errorInterceptorProvider, dispatchersProvider);
  }

  public static ObserveDemoModeUseCase newInstance(DemoRepository repository,
      ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new ObserveDemoModeUseCase(repository, errorInterceptor, dispatchers);
  }
}
