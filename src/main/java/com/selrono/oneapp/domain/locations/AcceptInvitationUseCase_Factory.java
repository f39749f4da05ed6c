/*
 * Creates AcceptInvitationUseCase objects from a location repository, an error interceptor and
 * dispatchers supplied through providers. create and the public constructor are two equal ways to
 * wrap the providers. get resolves them and delegates to newInstance.
 */
package com.selrono.oneapp.domain.locations;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AcceptInvitationUseCase_Factory implements Factory<AcceptInvitationUseCase> {
  private final Provider<LocationRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public AcceptInvitationUseCase_Factory(Provider<LocationRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    // The providers are not checked for null here, so a null provider only fails with a
    // NullPointerException when get calls it.
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AcceptInvitationUseCase get() {
    // Each call asks every provider again and returns a new use case. Whether the dependencies are
    // shared between calls depends on what the providers return.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static AcceptInvitationUseCase_Factory create(
      Provider<LocationRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new AcceptInvitationUseCase_Factory(repositoryProvider, errorInterceptorProvider, dispatchersProvider);
  }

  public static AcceptInvitationUseCase newInstance(LocationRepository repository,
      ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new AcceptInvitationUseCase(repository, errorInterceptor, dispatchers);
  }
}
