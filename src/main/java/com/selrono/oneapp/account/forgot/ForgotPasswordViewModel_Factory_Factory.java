/*
 * Creates a ForgotPasswordViewModel.Factory from a RecoverPasswordUseCase supplied by a provider.
 * get() asks the provider for the use case on each call and hands it to newInstance, which returns
 * a new Factory object every time. create only wraps the constructor.
 */
package com.selrono.oneapp.account.forgot;

import com.selrono.oneapp.domain.users.RecoverPasswordUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordViewModel_Factory_Factory implements Factory<ForgotPasswordViewModel.Factory> {
  private final Provider<RecoverPasswordUseCase> recoverPasswordUseCaseProvider;

  public ForgotPasswordViewModel_Factory_Factory(
      Provider<RecoverPasswordUseCase> recoverPasswordUseCaseProvider) {
    this.recoverPasswordUseCaseProvider = recoverPasswordUseCaseProvider;
  }

  @Override
  public ForgotPasswordViewModel.Factory get() {
    return newInstance(recoverPasswordUseCaseProvider.get());
  }

  public static ForgotPasswordViewModel_Factory_Factory create(
      Provider<RecoverPasswordUseCase> recoverPasswordUseCaseProvider) {
    return new ForgotPasswordViewModel_Factory_Factory(recoverPasswordUseCaseProvider);
  }

  /**
   * Takes the use case directly, so a caller with an instance already in hand can skip the
   * provider.
   */
  public static ForgotPasswordViewModel.Factory newInstance(
      RecoverPasswordUseCase recoverPasswordUseCase) {
    return new ForgotPasswordViewModel.Factory(recoverPasswordUseCase);
  }
}
