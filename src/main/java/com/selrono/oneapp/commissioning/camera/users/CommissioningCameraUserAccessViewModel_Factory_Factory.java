/*
 * Builds CommissioningCameraUserAccessViewModel.Factory objects from four use-case Providers.
 * get() pulls one value from each Provider in a fixed order and passes them to newInstance, which
 * calls the Factory constructor with the same argument order. create wraps the Providers without
 * calling them, so no use case is resolved until get() runs, and each get() returns a new Factory.
 */
package com.selrono.oneapp.commissioning.camera.users;

import com.selrono.oneapp.domain.images.ObserveImageUseCase;
import com.selrono.oneapp.domain.locations.ObserveUsersInLocationUseCase;
import com.selrono.oneapp.domain.locations.RemoveUserFromLocationUseCase;
import com.selrono.oneapp.domain.users.ObserveUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommissioningCameraUserAccessViewModel_Factory_Factory implements Factory<CommissioningCameraUserAccessViewModel.Factory> {
  private final Provider<ObserveUserUseCase> observeUserUseCaseProvider;

  /**
   * Supplies an ObserveImageUseCase despite the user-specific field name, and it goes into the
   * second constructor slot.
   */
  private final Provider<ObserveImageUseCase> observeUserImageUseCaseProvider;

  private final Provider<ObserveUsersInLocationUseCase> observeUsersInLocationUseCaseProvider;

  private final Provider<RemoveUserFromLocationUseCase> removeUserFromLocationUseCaseProvider;

  public CommissioningCameraUserAccessViewModel_Factory_Factory(
      Provider<ObserveUserUseCase> observeUserUseCaseProvider,
      Provider<ObserveImageUseCase> observeUserImageUseCaseProvider,
      Provider<ObserveUsersInLocationUseCase> observeUsersInLocationUseCaseProvider,
      Provider<RemoveUserFromLocationUseCase> removeUserFromLocationUseCaseProvider) {
    this.observeUserUseCaseProvider = observeUserUseCaseProvider;
    this.observeUserImageUseCaseProvider = observeUserImageUseCaseProvider;
    this.observeUsersInLocationUseCaseProvider = observeUsersInLocationUseCaseProvider;
    this.removeUserFromLocationUseCaseProvider = removeUserFromLocationUseCaseProvider;
  }

  /**
   * Returns a new Factory on every call, so any sharing of one Factory has to come from whoever
   * wraps this object.
   */
  @Override
  public CommissioningCameraUserAccessViewModel.Factory get() {
    return newInstance(observeUserUseCaseProvider.get(), observeUserImageUseCaseProvider.get(), observeUsersInLocationUseCaseProvider.get(), removeUserFromLocationUseCaseProvider.get());
  }

  public static CommissioningCameraUserAccessViewModel_Factory_Factory create(
      Provider<ObserveUserUseCase> observeUserUseCaseProvider,
      Provider<ObserveImageUseCase> observeUserImageUseCaseProvider,
      Provider<ObserveUsersInLocationUseCase> observeUsersInLocationUseCaseProvider,
      Provider<RemoveUserFromLocationUseCase> removeUserFromLocationUseCaseProvider) {
    return new CommissioningCameraUserAccessViewModel_Factory_Factory(observeUserUseCaseProvider, observeUserImageUseCaseProvider, observeUsersInLocationUseCaseProvider, removeUserFromLocationUseCaseProvider);
  }

  /**
   * Usable when the four use cases are already at hand. The argument order mirrors the Factory
   * constructor, so changing that constructor's parameters means changing this signature, get()
   * and create together.
   */
  public static CommissioningCameraUserAccessViewModel.Factory newInstance(
      ObserveUserUseCase observeUserUseCase, ObserveImageUseCase observeUserImageUseCase,
      ObserveUsersInLocationUseCase observeUsersInLocationUseCase,
      RemoveUserFromLocationUseCase removeUserFromLocationUseCase) {
    return new CommissioningCameraUserAccessViewModel.Factory(observeUserUseCase, observeUserImageUseCase, observeUsersInLocationUseCase, removeUserFromLocationUseCase);
  }
}
