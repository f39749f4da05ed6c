/*
 * Produces ChangePasswordViewModel.Factory objects. It keeps one provider for the password-change
 * use case, and get() fetches a use case and passes it to newInstance, which calls the nested
 * Factory's constructor.
 */
package com.selrono.oneapp.account.changepassword;

import com.selrono.oneapp.domain.users.ChangePasswordUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordViewModel_Factory_Factory implements Factory<ChangePasswordViewModel.Factory> {
  private final Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;

  public ChangePasswordViewModel_Factory_Factory(
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider) {
    this.changePasswordUseCaseProvider = changePasswordUseCaseProvider;
  }

  @Override
  public ChangePasswordViewModel.Factory get() {
    // A new nested Factory is built on every get() call, and each one wraps whatever use case the
    // provider returns at that moment.
    return newInstance(changePasswordUseCaseProvider.get());
  }

  public static ChangePasswordViewModel_Factory_Factory create(
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider) {
    return new ChangePasswordViewModel_Factory_Factory(changePasswordUseCaseProvider);
  }

  public static ChangePasswordViewModel.Factory newInstance(
      ChangePasswordUseCase changePasswordUseCase) {
    return new ChangePasswordViewModel.Factory(changePasswordUseCase);
  }
}
