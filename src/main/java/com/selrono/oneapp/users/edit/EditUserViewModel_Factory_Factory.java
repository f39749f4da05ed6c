/*
 * Supplies EditUserViewModel.Factory objects assembled from six use cases. Six providers are
 * stored at construction. Every get() asks each provider for one value and passes the results to
 * newInstance, which constructs a new Factory, so nothing is cached between calls. The static
 * create and newInstance let callers build this provider or a Factory directly. The six arguments
 * keep the same positional order in every method, and that order must match the Factory
 * constructor.
 */
package com.selrono.oneapp.users.edit;

import com.selrono.oneapp.domain.images.ObserveImageUseCase;
import com.selrono.oneapp.domain.images.UpdateImageUseCase;
import com.selrono.oneapp.domain.locations.ObserveUserPermissionsUseCase;
import com.selrono.oneapp.domain.users.GetUserUseCase;
import com.selrono.oneapp.domain.users.ObserveUserUseCase;
import com.selrono.oneapp.domain.users.SignOutUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditUserViewModel_Factory_Factory implements Factory<EditUserViewModel.Factory> {
  /**
   * The two image providers hold the general ObserveImageUseCase and UpdateImageUseCase types;
   * their values fill the first and second Factory arguments.
   */
  private final Provider<ObserveImageUseCase> observeUserImageUseCaseProvider;

  private final Provider<UpdateImageUseCase> updateUserImageUseCaseProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<ObserveUserUseCase> observeUserUseCaseProvider;

  private final Provider<ObserveUserPermissionsUseCase> observeUserPermissionsUseCaseProvider;

  private final Provider<SignOutUseCase> signOutUseCaseProvider;

  /**
   * Only stores the providers; no use case is obtained until get() is called.
   */
  public EditUserViewModel_Factory_Factory(
      Provider<ObserveImageUseCase> observeUserImageUseCaseProvider,
      Provider<UpdateImageUseCase> updateUserImageUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<ObserveUserUseCase> observeUserUseCaseProvider,
      Provider<ObserveUserPermissionsUseCase> observeUserPermissionsUseCaseProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider) {
    this.observeUserImageUseCaseProvider = observeUserImageUseCaseProvider;
    this.updateUserImageUseCaseProvider = updateUserImageUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.observeUserUseCaseProvider = observeUserUseCaseProvider;
    this.observeUserPermissionsUseCaseProvider = observeUserPermissionsUseCaseProvider;
    this.signOutUseCaseProvider = signOutUseCaseProvider;
  }

  /**
   * Providers are read in the listed order, with one get() each. If one throws, the providers
   * after it are not called and no Factory is made.
   */
  @Override
  public EditUserViewModel.Factory get() {
    return newInstance(observeUserImageUseCaseProvider.get(), updateUserImageUseCaseProvider.get(), getUserUseCaseProvider.get(), observeUserUseCaseProvider.get(), observeUserPermissionsUseCaseProvider.get(), signOutUseCaseProvider.get());
  }

  public static EditUserViewModel_Factory_Factory create(
      Provider<ObserveImageUseCase> observeUserImageUseCaseProvider,
      Provider<UpdateImageUseCase> updateUserImageUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<ObserveUserUseCase> observeUserUseCaseProvider,
      Provider<ObserveUserPermissionsUseCase> observeUserPermissionsUseCaseProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider) {
    return new EditUserViewModel_Factory_Factory(observeUserImageUseCaseProvider, updateUserImageUseCaseProvider, getUserUseCaseProvider, observeUserUseCaseProvider, observeUserPermissionsUseCaseProvider, signOutUseCaseProvider);
  }

  /**
   * The mapping is positional: for example, the fifth argument, ObserveUserPermissionsUseCase,
   * becomes the Factory's fifth constructor argument, and signOutUseCase becomes the sixth.
   */
  public static EditUserViewModel.Factory newInstance(
      ObserveImageUseCase observeUserImageUseCase, UpdateImageUseCase updateUserImageUseCase,
      GetUserUseCase getUserUseCase, ObserveUserUseCase observeUserUseCase,
      ObserveUserPermissionsUseCase observeUserPermissionsUseCase, SignOutUseCase signOutUseCase) {
    return new EditUserViewModel.Factory(observeUserImageUseCase, updateUserImageUseCase, getUserUseCase, observeUserUseCase, observeUserPermissionsUseCase, signOutUseCase);
  }
}
