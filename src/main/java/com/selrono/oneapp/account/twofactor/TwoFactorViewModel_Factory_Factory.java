/*
 * Supplies TwoFactorViewModel.Factory objects built from an Email2FACodeUseCase, a
 * ChangeEmailSend2FACodeUseCase, a SignIn2FAUseCase, a ChangeEmailSignInUseCase and a
 * LocationStatusChecker. The five providers are kept from construction or from the static create.
 * get() draws one value from each provider and hands all five to newInstance, which calls the
 * Factory constructor. Because newInstance uses new, every get() call yields a distinct Factory
 * object. Whether the five dependencies themselves are shared across calls depends on the
 * providers.
 */
package com.selrono.oneapp.account.twofactor;

import com.selrono.oneapp.domain.users.ChangeEmailSend2FACodeUseCase;
import com.selrono.oneapp.domain.users.ChangeEmailSignInUseCase;
import com.selrono.oneapp.domain.users.Email2FACodeUseCase;
import com.selrono.oneapp.domain.users.SignIn2FAUseCase;
import com.selrono.oneapp.launch.LocationStatusChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TwoFactorViewModel_Factory_Factory implements Factory<TwoFactorViewModel.Factory> {
  private final Provider<Email2FACodeUseCase> email2FACodeUseCaseProvider;

  private final Provider<ChangeEmailSend2FACodeUseCase> changeEmailSend2FACodeUseCaseProvider;

  private final Provider<SignIn2FAUseCase> signIn2FAUseCaseProvider;

  private final Provider<ChangeEmailSignInUseCase> changeEmailSignInUseCaseProvider;

  private final Provider<LocationStatusChecker> locationStatusCheckerProvider;

  public TwoFactorViewModel_Factory_Factory(
      Provider<Email2FACodeUseCase> email2FACodeUseCaseProvider,
      Provider<ChangeEmailSend2FACodeUseCase> changeEmailSend2FACodeUseCaseProvider,
      Provider<SignIn2FAUseCase> signIn2FAUseCaseProvider,
      Provider<ChangeEmailSignInUseCase> changeEmailSignInUseCaseProvider,
      Provider<LocationStatusChecker> locationStatusCheckerProvider) {
    this.email2FACodeUseCaseProvider = email2FACodeUseCaseProvider;
    this.changeEmailSend2FACodeUseCaseProvider = changeEmailSend2FACodeUseCaseProvider;
    this.signIn2FAUseCaseProvider = signIn2FAUseCaseProvider;
    this.changeEmailSignInUseCaseProvider = changeEmailSignInUseCaseProvider;
    this.locationStatusCheckerProvider = locationStatusCheckerProvider;
  }

  @Override
  public TwoFactorViewModel.Factory get() {
    // Java evaluates arguments left to right, so the providers are asked in field order. An
    // exception from one of them means the later providers are never asked and no Factory is
    // built.
    return newInstance(email2FACodeUseCaseProvider.get(), changeEmailSend2FACodeUseCaseProvider.get(), signIn2FAUseCaseProvider.get(), changeEmailSignInUseCaseProvider.get(), locationStatusCheckerProvider.get());
  }

  public static TwoFactorViewModel_Factory_Factory create(
      Provider<Email2FACodeUseCase> email2FACodeUseCaseProvider,
      Provider<ChangeEmailSend2FACodeUseCase> changeEmailSend2FACodeUseCaseProvider,
      Provider<SignIn2FAUseCase> signIn2FAUseCaseProvider,
      Provider<ChangeEmailSignInUseCase> changeEmailSignInUseCaseProvider,
      Provider<LocationStatusChecker> locationStatusCheckerProvider) {
    return new TwoFactorViewModel_Factory_Factory(email2FACodeUseCaseProvider, changeEmailSend2FACodeUseCaseProvider, signIn2FAUseCaseProvider, changeEmailSignInUseCaseProvider, locationStatusCheckerProvider);
  }

  /**
   * Static, so a caller that already holds all five dependencies can build a Factory without going
   * through any provider.
   */
  public static TwoFactorViewModel.Factory newInstance(Email2FACodeUseCase email2FACodeUseCase,
      ChangeEmailSend2FACodeUseCase changeEmailSend2FACodeUseCase,
      SignIn2FAUseCase signIn2FAUseCase, ChangeEmailSignInUseCase changeEmailSignInUseCase,
      LocationStatusChecker locationStatusChecker) {
    return new TwoFactorViewModel.Factory(email2FACodeUseCase, changeEmailSend2FACodeUseCase, signIn2FAUseCase, changeEmailSignInUseCase, locationStatusChecker);
  }
}
