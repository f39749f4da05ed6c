/*
 * Builds a LaunchViewModel.Factory from four providers. The constructor and create only store the
 * providers. get() calls each provider once, in the order user, last user email, demo-mode
 * restore, location status checker, and passes the results to newInstance, which calls the Factory
 * constructor. Nothing is cached, so each get() call yields a new Factory holding whatever the
 * providers returned at that moment.
 */
package com.selrono.oneapp.launch;

import com.selrono.oneapp.domain.demo.RestoreDemoModeUseCase;
import com.selrono.oneapp.domain.users.GetLastUserEmailUseCase;
import com.selrono.oneapp.domain.users.GetUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LaunchViewModel_Factory_Factory implements Factory<LaunchViewModel.Factory> {
  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<GetLastUserEmailUseCase> getLastUserEmailUseCaseProvider;

  private final Provider<RestoreDemoModeUseCase> restoreDemoModeUseCaseProvider;

  private final Provider<LocationStatusChecker> locationStatusCheckerProvider;

  public LaunchViewModel_Factory_Factory(Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetLastUserEmailUseCase> getLastUserEmailUseCaseProvider,
      Provider<RestoreDemoModeUseCase> restoreDemoModeUseCaseProvider,
      Provider<LocationStatusChecker> locationStatusCheckerProvider) {
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.getLastUserEmailUseCaseProvider = getLastUserEmailUseCaseProvider;
    this.restoreDemoModeUseCaseProvider = restoreDemoModeUseCaseProvider;
    this.locationStatusCheckerProvider = locationStatusCheckerProvider;
  }

  @Override
  public LaunchViewModel.Factory get() {
    // Arguments are evaluated left to right, so if one provider throws, the providers after it are
    // never asked and no Factory is created.
    return newInstance(getUserUseCaseProvider.get(), getLastUserEmailUseCaseProvider.get(), restoreDemoModeUseCaseProvider.get(), locationStatusCheckerProvider.get());
  }

  public static LaunchViewModel_Factory_Factory create(
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetLastUserEmailUseCase> getLastUserEmailUseCaseProvider,
      Provider<RestoreDemoModeUseCase> restoreDemoModeUseCaseProvider,
      Provider<LocationStatusChecker> locationStatusCheckerProvider) {
    return new LaunchViewModel_Factory_Factory(getUserUseCaseProvider, getLastUserEmailUseCaseProvider, restoreDemoModeUseCaseProvider, locationStatusCheckerProvider);
  }

  /**
   * Lets callers that already hold the four use cases build a Factory without providers; the
   * arguments map one-to-one, in order, onto the LaunchViewModel.Factory constructor.
   */
  public static LaunchViewModel.Factory newInstance(GetUserUseCase getUserUseCase,
      GetLastUserEmailUseCase getLastUserEmailUseCase,
      RestoreDemoModeUseCase restoreDemoModeUseCase, LocationStatusChecker locationStatusChecker) {
    return new LaunchViewModel.Factory(getUserUseCase, getLastUserEmailUseCase, restoreDemoModeUseCase, locationStatusChecker);
  }
}
