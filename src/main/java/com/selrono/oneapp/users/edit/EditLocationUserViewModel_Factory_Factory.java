/*
 * Supplies EditLocationUserViewModel.Factory objects built from three use cases. The providers are
 * stored at construction. Each get() call pulls one value from every provider and passes them to
 * newInstance, which calls the Factory constructor, so every call yields a new Factory. create and
 * newInstance are static, letting callers build either this provider or a Factory without an
 * instance of this class.
 */
package com.selrono.oneapp.users.edit;

import com.selrono.oneapp.domain.images.ObserveImageUseCase;
import com.selrono.oneapp.domain.locations.ObserveUsersInLocationUseCase;
import com.selrono.oneapp.domain.locations.RemoveUserFromLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditLocationUserViewModel_Factory_Factory implements Factory<EditLocationUserViewModel.Factory> {
  private final Provider<ObserveUsersInLocationUseCase> observeUsersInLocationUseCaseProvider;

  private final Provider<RemoveUserFromLocationUseCase> removeUserFromLocationUseCaseProvider;

  /**
   * Holds a Provider<ObserveImageUseCase>, whose value fills the third constructor argument of the
   * Factory.
   */
  private final Provider<ObserveImageUseCase> observeUserImageUseCaseProvider;

  public EditLocationUserViewModel_Factory_Factory(
      Provider<ObserveUsersInLocationUseCase> observeUsersInLocationUseCaseProvider,
      Provider<RemoveUserFromLocationUseCase> removeUserFromLocationUseCaseProvider,
      Provider<ObserveImageUseCase> observeUserImageUseCaseProvider) {
    this.observeUsersInLocationUseCaseProvider = observeUsersInLocationUseCaseProvider;
    this.removeUserFromLocationUseCaseProvider = removeUserFromLocationUseCaseProvider;
    this.observeUserImageUseCaseProvider = observeUserImageUseCaseProvider;
  }

  /**
   * Nothing is cached: two calls give two distinct Factory objects, each holding whatever the
   * providers return at that moment.
   */
  @Override
  public EditLocationUserViewModel.Factory get() {
    return newInstance(observeUsersInLocationUseCaseProvider.get(), removeUserFromLocationUseCaseProvider.get(), observeUserImageUseCaseProvider.get());
  }

  public static EditLocationUserViewModel_Factory_Factory create(
      Provider<ObserveUsersInLocationUseCase> observeUsersInLocationUseCaseProvider,
      Provider<RemoveUserFromLocationUseCase> removeUserFromLocationUseCaseProvider,
      Provider<ObserveImageUseCase> observeUserImageUseCaseProvider) {
    return new EditLocationUserViewModel_Factory_Factory(observeUsersInLocationUseCaseProvider, removeUserFromLocationUseCaseProvider, observeUserImageUseCaseProvider);
  }

  /**
   * Each argument goes to the Factory constructor in the same position, so the parameter order
   * here must match that constructor.
   */
  public static EditLocationUserViewModel.Factory newInstance(
      ObserveUsersInLocationUseCase observeUsersInLocationUseCase,
      RemoveUserFromLocationUseCase removeUserFromLocationUseCase,
      ObserveImageUseCase observeUserImageUseCase) {
    return new EditLocationUserViewModel.Factory(observeUsersInLocationUseCase, removeUserFromLocationUseCase, observeUserImageUseCase);
  }
}
