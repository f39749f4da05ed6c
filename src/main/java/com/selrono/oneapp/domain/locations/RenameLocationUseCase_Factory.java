/*
 * Builds RenameLocationUseCase instances for Dagger from three providers; unlike the other
 * location factories here, it takes no settings repository. Providers are stored as given and only
 * resolved in get, which passes their values to newInstance.
 */
package com.selrono.oneapp.domain.locations;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RenameLocationUseCase_Factory implements Factory<RenameLocationUseCase> {
  private final Provider<LocationRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public RenameLocationUseCase_Factory(Provider<LocationRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public RenameLocationUseCase get() {
    // Resolves the repository, error interceptor and dispatchers afresh on each call and returns a
    // new use case. A null provider surfaces here as a NullPointerException.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static RenameLocationUseCase_Factory create(
      Provider<LocationRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new RenameLocationUseCase_Factory(repositoryProvider, errorInterceptorProvider, dispatchersProvider);
  }

  public static RenameLocationUseCase newInstance(LocationRepository repository,
      ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    // Usable directly when the three dependencies are already at hand, skipping the providers.
    return new RenameLocationUseCase(repository, errorInterceptor, dispatchers);
  }
}
