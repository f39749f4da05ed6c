/*
 * Builds a CreateAccountViewModel.Factory around a SignUpUseCase taken from a provider. get()
 * fetches the use case and passes it to newInstance, so each call returns a new Factory object.
 */
package com.selrono.oneapp.account.create;

import com.selrono.oneapp.domain.users.SignUpUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAccountViewModel_Factory_Factory implements Factory<CreateAccountViewModel.Factory> {
  private final Provider<SignUpUseCase> signUpUseCaseProvider;

  public CreateAccountViewModel_Factory_Factory(Provider<SignUpUseCase> signUpUseCaseProvider) {
    this.signUpUseCaseProvider = signUpUseCaseProvider;
  }

  @Override
  public CreateAccountViewModel.Factory get() {
    return newInstance(signUpUseCaseProvider.get());
  }

  public static CreateAccountViewModel_Factory_Factory create(
      Provider<SignUpUseCase> signUpUseCaseProvider) {
    return new CreateAccountViewModel_Factory_Factory(signUpUseCaseProvider);
  }

  /**
   * Lets a caller that already holds a SignUpUseCase build the Factory without going through a
   * provider.
   */
  public static CreateAccountViewModel.Factory newInstance(SignUpUseCase signUpUseCase) {
    return new CreateAccountViewModel.Factory(signUpUseCase);
  }
}
