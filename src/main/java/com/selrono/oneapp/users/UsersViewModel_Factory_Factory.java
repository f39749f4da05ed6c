/*
 * Builds UsersViewModel.Factory objects from five providers, one for each use-case type that the
 * Factory constructor takes. The providers are kept unresolved until get() runs. get() pulls one
 * value from each provider and hands them to newInstance in constructor order.
 */
package com.selrono.oneapp.users;

import com.selrono.oneapp.domain.images.ObserveImageUseCase;
import com.selrono.oneapp.domain.locations.ObserveUserPermissionsUseCase;
import com.selrono.oneapp.domain.locations.ObserveUsersInLocationUseCase;
import com.selrono.oneapp.domain.users.GetUserUseCase;
import com.selrono.oneapp.domain.users.ObserveUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsersViewModel_Factory_Factory implements Factory<UsersViewModel.Factory> {
  private final Provider<ObserveUserUseCase> observeUserUseCaseProvider;

  /**
   * The field name differs from its type, ObserveImageUseCase; its value fills the second
   * parameter of newInstance.
   */
  private final Provider<ObserveImageUseCase> observeUserImageUseCaseProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<ObserveUserPermissionsUseCase> observeUserPermissionsUseCaseProvider;

  private final Provider<ObserveUsersInLocationUseCase> observeUsersInLocationUseCaseProvider;

  public UsersViewModel_Factory_Factory(Provider<ObserveUserUseCase> observeUserUseCaseProvider,
      Provider<ObserveImageUseCase> observeUserImageUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<ObserveUserPermissionsUseCase> observeUserPermissionsUseCaseProvider,
      Provider<ObserveUsersInLocationUseCase> observeUsersInLocationUseCaseProvider) {
    this.observeUserUseCaseProvider = observeUserUseCaseProvider;
    this.observeUserImageUseCaseProvider = observeUserImageUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.observeUserPermissionsUseCaseProvider = observeUserPermissionsUseCaseProvider;
    this.observeUsersInLocationUseCaseProvider = observeUsersInLocationUseCaseProvider;
  }

  /**
   * Resolves all five providers on every call and returns a new Factory each time. Results share
   * nothing except what the providers themselves hand out.
   */
  @Override
  public UsersViewModel.Factory get() {
    return newInstance(observeUserUseCaseProvider.get(), observeUserImageUseCaseProvider.get(), getUserUseCaseProvider.get(), observeUserPermissionsUseCaseProvider.get(), observeUsersInLocationUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same parameter order: observe-user, image,
   * get-user, permissions, then users-in-location.
   */
  public static UsersViewModel_Factory_Factory create(
      Provider<ObserveUserUseCase> observeUserUseCaseProvider,
      Provider<ObserveImageUseCase> observeUserImageUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<ObserveUserPermissionsUseCase> observeUserPermissionsUseCaseProvider,
      Provider<ObserveUsersInLocationUseCase> observeUsersInLocationUseCaseProvider) {
    return new UsersViewModel_Factory_Factory(observeUserUseCaseProvider, observeUserImageUseCaseProvider, getUserUseCaseProvider, observeUserPermissionsUseCaseProvider, observeUsersInLocationUseCaseProvider);
  }

  /**
   * Builds the Factory directly from resolved use cases without touching any provider. The five
   * parameters all have distinct types, so a call with its arguments in the wrong order does not
   * compile.
   */
  public static UsersViewModel.Factory newInstance(ObserveUserUseCase observeUserUseCase,
      ObserveImageUseCase observeUserImageUseCase, GetUserUseCase getUserUseCase,
      ObserveUserPermissionsUseCase observeUserPermissionsUseCase,
      ObserveUsersInLocationUseCase observeUsersInLocationUseCase) {
    return new UsersViewModel.Factory(observeUserUseCase, observeUserImageUseCase, getUserUseCase, observeUserPermissionsUseCase, observeUsersInLocationUseCase);
  }
}
