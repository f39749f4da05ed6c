/*
 * Creates AddGuestViewModel.Factory objects from a single AddGuestUseCase provider, which is
 * resolved only when get() is called.
 */
package com.selrono.oneapp.users.addguest;

import com.selrono.oneapp.domain.users.AddGuestUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddGuestViewModel_Factory_Factory implements Factory<AddGuestViewModel.Factory> {
  private final Provider<AddGuestUseCase> addGuestUseCaseProvider;

  public AddGuestViewModel_Factory_Factory(Provider<AddGuestUseCase> addGuestUseCaseProvider) {
    this.addGuestUseCaseProvider = addGuestUseCaseProvider;
  }

  /**
   * Each call resolves the provider and wraps the use case in a new Factory, so the results are
   * never the same object.
   */
  @Override
  public AddGuestViewModel.Factory get() {
    return newInstance(addGuestUseCaseProvider.get());
  }

  public static AddGuestViewModel_Factory_Factory create(
      Provider<AddGuestUseCase> addGuestUseCaseProvider) {
    return new AddGuestViewModel_Factory_Factory(addGuestUseCaseProvider);
  }

  /**
   * Builds the Factory from a use case that is already in hand and skips the provider.
   */
  public static AddGuestViewModel.Factory newInstance(AddGuestUseCase addGuestUseCase) {
    return new AddGuestViewModel.Factory(addGuestUseCase);
  }
}
