/*
 * Supplies LocationSetupViewModel.Factory objects built from three use-case providers. get
 * resolves the create-location, rename-location and sign-out use cases in that order and passes
 * them to newInstance, which calls the Factory constructor. create and the constructor only store
 * the providers. A caller can also use newInstance directly with ready-made use cases and skip the
 * providers entirely.
 */
package com.selrono.oneapp.location.setup;

import com.selrono.oneapp.domain.locations.CreateLocationUseCase;
import com.selrono.oneapp.domain.locations.RenameLocationUseCase;
import com.selrono.oneapp.domain.users.SignOutUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationSetupViewModel_Factory_Factory implements Factory<LocationSetupViewModel.Factory> {
  private final Provider<CreateLocationUseCase> createLocationUseCaseProvider;

  private final Provider<RenameLocationUseCase> renameLocationUseCaseProvider;

  private final Provider<SignOutUseCase> signOutUseCaseProvider;

  public LocationSetupViewModel_Factory_Factory(
      Provider<CreateLocationUseCase> createLocationUseCaseProvider,
      Provider<RenameLocationUseCase> renameLocationUseCaseProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider) {
    this.createLocationUseCaseProvider = createLocationUseCaseProvider;
    this.renameLocationUseCaseProvider = renameLocationUseCaseProvider;
    this.signOutUseCaseProvider = signOutUseCaseProvider;
  }

  /**
   * Each call resolves all three providers again and constructs a new Factory. Whether the use
   * cases themselves are shared across calls depends on each provider's scoping.
   */
  @Override
  public LocationSetupViewModel.Factory get() {
    return newInstance(createLocationUseCaseProvider.get(), renameLocationUseCaseProvider.get(), signOutUseCaseProvider.get());
  }

  public static LocationSetupViewModel_Factory_Factory create(
      Provider<CreateLocationUseCase> createLocationUseCaseProvider,
      Provider<RenameLocationUseCase> renameLocationUseCaseProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider) {
    return new LocationSetupViewModel_Factory_Factory(createLocationUseCaseProvider, renameLocationUseCaseProvider, signOutUseCaseProvider);
  }

  /**
   * The argument order must match the Factory constructor: create, rename, then sign-out.
   */
  public static LocationSetupViewModel.Factory newInstance(
      CreateLocationUseCase createLocationUseCase, RenameLocationUseCase renameLocationUseCase,
      SignOutUseCase signOutUseCase) {
    return new LocationSetupViewModel.Factory(createLocationUseCase, renameLocationUseCase, signOutUseCase);
  }
}
