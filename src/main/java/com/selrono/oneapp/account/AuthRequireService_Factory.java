/*
 * Builds AuthRequireService objects for Dagger. The factory keeps providers for the user lookup,
 * sign-out and error-broadcasting dependencies, and get() takes one value from each and passes
 * them to newInstance, which calls the service's constructor.
 */
package com.selrono.oneapp.account;

import com.selrono.oneapp.domain.errors.ErrorBroadcaster;
import com.selrono.oneapp.domain.users.GetUserUseCase;
import com.selrono.oneapp.domain.users.SignOutUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRequireService_Factory implements Factory<AuthRequireService> {
  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<SignOutUseCase> signOutUseCaseProvider;

  private final Provider<ErrorBroadcaster> errorBroadcasterProvider;

  public AuthRequireService_Factory(Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider,
      Provider<ErrorBroadcaster> errorBroadcasterProvider) {
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.signOutUseCaseProvider = signOutUseCaseProvider;
    this.errorBroadcasterProvider = errorBroadcasterProvider;
  }

  @Override
  public AuthRequireService get() {
    // Arguments are fetched in constructor order: user use case, then sign-out use case, then
    // error broadcaster. Every get() call builds a new AuthRequireService, so any sharing must
    // come from how the caller scopes this factory.
    return newInstance(getUserUseCaseProvider.get(), signOutUseCaseProvider.get(), errorBroadcasterProvider.get());
  }

  public static AuthRequireService_Factory create(
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider,
      Provider<ErrorBroadcaster> errorBroadcasterProvider) {
    return new AuthRequireService_Factory(getUserUseCaseProvider, signOutUseCaseProvider, errorBroadcasterProvider);
  }

  public static AuthRequireService newInstance(GetUserUseCase getUserUseCase,
      SignOutUseCase signOutUseCase, ErrorBroadcaster errorBroadcaster) {
    return new AuthRequireService(getUserUseCase, signOutUseCase, errorBroadcaster);
  }
}
