/*
 * Supplies EditHomeNameViewModel.Factory objects, each built from an ObserveLocationsUseCase and a
 * RenameLocationUseCase read from the two stored providers. The providers are consulted on every
 * get call, and no Factory is reused between calls.
 */
package com.selrono.oneapp.home.edit.name;

import com.selrono.oneapp.domain.locations.ObserveLocationsUseCase;
import com.selrono.oneapp.domain.locations.RenameLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditHomeNameViewModel_Factory_Factory implements Factory<EditHomeNameViewModel.Factory> {
  private final Provider<ObserveLocationsUseCase> observeLocationsUseCaseProvider;

  private final Provider<RenameLocationUseCase> renameLocationUseCaseProvider;

  public EditHomeNameViewModel_Factory_Factory(
      Provider<ObserveLocationsUseCase> observeLocationsUseCaseProvider,
      Provider<RenameLocationUseCase> renameLocationUseCaseProvider) {
    this.observeLocationsUseCaseProvider = observeLocationsUseCaseProvider;
    this.renameLocationUseCaseProvider = renameLocationUseCaseProvider;
  }

  @Override
  public EditHomeNameViewModel.Factory get() {
    // The locations provider is read before the rename provider. An exception from either one
    // stops construction.
    return newInstance(observeLocationsUseCaseProvider.get(), renameLocationUseCaseProvider.get());
  }

  /**
   * Same as the constructor. The providers are not touched here.
   */
  public static EditHomeNameViewModel_Factory_Factory create(
      Provider<ObserveLocationsUseCase> observeLocationsUseCaseProvider,
      Provider<RenameLocationUseCase> renameLocationUseCaseProvider) {
    return new EditHomeNameViewModel_Factory_Factory(observeLocationsUseCaseProvider, renameLocationUseCaseProvider);
  }

  /**
   * Builds the Factory directly from use cases the caller already holds, with no providers
   * involved.
   */
  public static EditHomeNameViewModel.Factory newInstance(ObserveLocationsUseCase oluc,
      RenameLocationUseCase ruc) {
    return new EditHomeNameViewModel.Factory(oluc, ruc);
  }
}
