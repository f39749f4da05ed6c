/*
 * Supplies ChangeEmailSend2FACodeUseCase instances by resolving a user repository, an error
 * interceptor and the dispatchers from their providers at get() time and passing them to the
 * constructor. create() builds the factory from providers, and newInstance() builds the use case
 * from resolved values.
 */
package com.selrono.oneapp.domain.users;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeEmailSend2FACodeUseCase_Factory implements Factory<ChangeEmailSend2FACodeUseCase> {
  private final Provider<UserRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * The providers are kept unresolved here, so building the factory triggers no dependency
   * lookups.
   */
  public ChangeEmailSend2FACodeUseCase_Factory(
      Provider<UserRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Each call resolves all three providers, repository first, and returns a use case that no
   * earlier call has returned.
   */
  @Override
  public ChangeEmailSend2FACodeUseCase get() {
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static ChangeEmailSend2FACodeUseCase_Factory create(
      Provider<UserRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new ChangeEmailSend2FACodeUseCase_Factory(repositoryProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * The argument order must stay repository, interceptor, dispatchers to match the constructor.
   */
  public static ChangeEmailSend2FACodeUseCase newInstance(UserRepository repository,
      ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new ChangeEmailSend2FACodeUseCase(repository, errorInterceptor, dispatchers);
  }
}
