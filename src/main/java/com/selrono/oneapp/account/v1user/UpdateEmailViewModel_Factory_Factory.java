/*
 * Supplies UpdateEmailViewModel.Factory objects wrapping one ChangeEmailSend2FACodeUseCase. get()
 * asks the stored provider for the use case on every call and passes it to newInstance. That means
 * each call constructs a new Factory.
 */
package com.selrono.oneapp.account.v1user;

import com.selrono.oneapp.domain.users.ChangeEmailSend2FACodeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateEmailViewModel_Factory_Factory implements Factory<UpdateEmailViewModel.Factory> {
  private final Provider<ChangeEmailSend2FACodeUseCase> changeEmailSend2FACodeUseCaseProvider;

  public UpdateEmailViewModel_Factory_Factory(
      Provider<ChangeEmailSend2FACodeUseCase> changeEmailSend2FACodeUseCaseProvider) {
    this.changeEmailSend2FACodeUseCaseProvider = changeEmailSend2FACodeUseCaseProvider;
  }

  @Override
  public UpdateEmailViewModel.Factory get() {
    return newInstance(changeEmailSend2FACodeUseCaseProvider.get());
  }

  public static UpdateEmailViewModel_Factory_Factory create(
      Provider<ChangeEmailSend2FACodeUseCase> changeEmailSend2FACodeUseCaseProvider) {
    return new UpdateEmailViewModel_Factory_Factory(changeEmailSend2FACodeUseCaseProvider);
  }

  /**
   * Static path for callers that already hold the use case and need no provider. It builds the
   * Factory directly with new.
   */
  public static UpdateEmailViewModel.Factory newInstance(
      ChangeEmailSend2FACodeUseCase changeEmailSend2FACodeUseCase) {
    return new UpdateEmailViewModel.Factory(changeEmailSend2FACodeUseCase);
  }
}
