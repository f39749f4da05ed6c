/*
 * Provides EditUserFullNameViewModel.Factory instances from one ChangeUserFullNameUseCase
 * provider. Each get() pulls the use case and hands it to newInstance, which constructs a new
 * Factory every time. create and newInstance are static shortcuts for building this provider or a
 * Factory directly.
 */
package com.selrono.oneapp.users.edit;

import com.selrono.oneapp.domain.users.ChangeUserFullNameUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditUserFullNameViewModel_Factory_Factory implements Factory<EditUserFullNameViewModel.Factory> {
  private final Provider<ChangeUserFullNameUseCase> changeUserFullNameUseCaseProvider;

  public EditUserFullNameViewModel_Factory_Factory(
      Provider<ChangeUserFullNameUseCase> changeUserFullNameUseCaseProvider) {
    this.changeUserFullNameUseCaseProvider = changeUserFullNameUseCaseProvider;
  }

  /**
   * There is no caching here: each call builds a fresh Factory around the provider's current
   * value.
   */
  @Override
  public EditUserFullNameViewModel.Factory get() {
    return newInstance(changeUserFullNameUseCaseProvider.get());
  }

  public static EditUserFullNameViewModel_Factory_Factory create(
      Provider<ChangeUserFullNameUseCase> changeUserFullNameUseCaseProvider) {
    return new EditUserFullNameViewModel_Factory_Factory(changeUserFullNameUseCaseProvider);
  }

  public static EditUserFullNameViewModel.Factory newInstance(
      ChangeUserFullNameUseCase changeUserFullNameUseCase) {
    return new EditUserFullNameViewModel.Factory(changeUserFullNameUseCase);
  }
}
