/*
 * Supplies EditHomeViewModel.Factory objects built from five use cases, each taken from its own
 * stored provider. Every call to get asks each provider once, in a fixed order, and passes the
 * results to newInstance, which invokes the Factory constructor. Because newInstance always uses
 * new, each get returns a freshly built Factory rather than a cached one.
 */
package com.selrono.oneapp.home.edit;

import com.selrono.oneapp.domain.images.ObserveImageUseCase;
import com.selrono.oneapp.domain.locations.DeleteLocationUseCase;
import com.selrono.oneapp.domain.locations.ObserveLocationsUseCase;
import com.selrono.oneapp.domain.locations.ObserveUserPermissionsUseCase;
import com.selrono.oneapp.domain.locations.RemoveUserFromLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditHomeViewModel_Factory_Factory implements Factory<EditHomeViewModel.Factory> {
  private final Provider<ObserveLocationsUseCase> observeLocationsUseCaseProvider;

  private final Provider<ObserveUserPermissionsUseCase> observeUserPermissionsUseCaseProvider;

  private final Provider<DeleteLocationUseCase> deleteLocationUseCaseProvider;

  /**
   * Supplies the RemoveUserFromLocationUseCase, which becomes the fourth argument of the Factory
   * constructor.
   */
  private final Provider<RemoveUserFromLocationUseCase> removeLocationUseCaseProvider;

  private final Provider<ObserveImageUseCase> observeImageUseCaseProvider;

  public EditHomeViewModel_Factory_Factory(
      Provider<ObserveLocationsUseCase> observeLocationsUseCaseProvider,
      Provider<ObserveUserPermissionsUseCase> observeUserPermissionsUseCaseProvider,
      Provider<DeleteLocationUseCase> deleteLocationUseCaseProvider,
      Provider<RemoveUserFromLocationUseCase> removeLocationUseCaseProvider,
      Provider<ObserveImageUseCase> observeImageUseCaseProvider) {
    this.observeLocationsUseCaseProvider = observeLocationsUseCaseProvider;
    this.observeUserPermissionsUseCaseProvider = observeUserPermissionsUseCaseProvider;
    this.deleteLocationUseCaseProvider = deleteLocationUseCaseProvider;
    this.removeLocationUseCaseProvider = removeLocationUseCaseProvider;
    this.observeImageUseCaseProvider = observeImageUseCaseProvider;
  }

  @Override
  public EditHomeViewModel.Factory get() {
    // The providers are read left to right, so an earlier provider's side effects or exceptions
    // happen before any later one runs. A failure in any of them aborts the whole build.
    return newInstance(observeLocationsUseCaseProvider.get(), observeUserPermissionsUseCaseProvider.get(), deleteLocationUseCaseProvider.get(), removeLocationUseCaseProvider.get(), observeImageUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor. No provider is read until get is called.
   */
  public static EditHomeViewModel_Factory_Factory create(
      Provider<ObserveLocationsUseCase> observeLocationsUseCaseProvider,
      Provider<ObserveUserPermissionsUseCase> observeUserPermissionsUseCaseProvider,
      Provider<DeleteLocationUseCase> deleteLocationUseCaseProvider,
      Provider<RemoveUserFromLocationUseCase> removeLocationUseCaseProvider,
      Provider<ObserveImageUseCase> observeImageUseCaseProvider) {
    return new EditHomeViewModel_Factory_Factory(observeLocationsUseCaseProvider, observeUserPermissionsUseCaseProvider, deleteLocationUseCaseProvider, removeLocationUseCaseProvider, observeImageUseCaseProvider);
  }

  /**
   * Builds a Factory from use cases already in hand, bypassing the providers. The arguments are
   * passed to the constructor by position, so their order must match its parameter list.
   */
  public static EditHomeViewModel.Factory newInstance(ObserveLocationsUseCase oluc,
      ObserveUserPermissionsUseCase oupuc, DeleteLocationUseCase duc,
      RemoveUserFromLocationUseCase rlltc, ObserveImageUseCase oiuc) {
    return new EditHomeViewModel.Factory(oluc, oupuc, duc, rlltc, oiuc);
  }
}
