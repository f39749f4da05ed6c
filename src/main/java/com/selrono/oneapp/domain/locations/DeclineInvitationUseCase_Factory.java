/*
 * Makes DeclineInvitationUseCase objects from a location repository, an error interceptor and
 * dispatchers, each obtained through a Provider. The factory keeps the providers and resolves them
 * only in get, which then leaves construction to newInstance.
 */
package com.selrono.oneapp.domain.locations;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeclineInvitationUseCase_Factory implements Factory<DeclineInvitationUseCase> {
  private final Provider<LocationRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public DeclineInvitationUseCase_Factory(Provider<LocationRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public DeclineInvitationUseCase get() {
    // Resolution happens on every call. Two calls therefore give two distinct use case objects,
    // each built from whatever the providers return at that moment.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static DeclineInvitationUseCase_Factory create(
      Provider<LocationRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    // Has the same effect as the public constructor, offered as a static entry point.
    return new DeclineInvitationUseCase_Factory(repositoryProvider, errorInterceptorProvider, dispatchersProvider);
  }

  public static DeclineInvitationUseCase newInstance(LocationRepository repository,
      ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new DeclineInvitationUseCase(repository, errorInterceptor, dispatchers);
  }
}
