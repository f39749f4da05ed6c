/*
 * Builds SettingsViewModel.Factory objects from six use cases covering user location, images, user
 * permissions, firmware updates and sign-out. create stores the six providers and does not resolve
 * them. Each get() then resolves every provider and passes the results, in a fixed order, to
 * newInstance, which calls the Factory constructor. newInstance can also be called directly when
 * the use cases are already in hand, which skips the providers entirely.
 */
package com.selrono.oneapp.home.settings;

import com.selrono.oneapp.domain.firmware.ObserveAllFirmwareUpdatesUseCase;
import com.selrono.oneapp.domain.images.ObserveImageUseCase;
import com.selrono.oneapp.domain.locations.ClearUserLocationUseCase;
import com.selrono.oneapp.domain.locations.ObserveUserLocationUseCase;
import com.selrono.oneapp.domain.locations.ObserveUserPermissionsUseCase;
import com.selrono.oneapp.domain.users.SignOutUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps no cached result, so every get() call builds a new SettingsViewModel.Factory.
 */
public final class SettingsViewModel_Factory_Factory implements Factory<SettingsViewModel.Factory> {
  private final Provider<ClearUserLocationUseCase> clearUserLocationUseCaseProvider;

  private final Provider<ObserveUserLocationUseCase> observeUserLocationUseCaseProvider;

  private final Provider<ObserveImageUseCase> observeImageUseCaseProvider;

  private final Provider<ObserveUserPermissionsUseCase> observeUserPermissionsUseCaseProvider;

  private final Provider<ObserveAllFirmwareUpdatesUseCase> observeAllFirmwareUpdatesUseCaseProvider;

  private final Provider<SignOutUseCase> signOutUseCaseProvider;

  /**
   * The parameter order here, in create and in newInstance must stay the same as the
   * SettingsViewModel.Factory constructor order. Three of the types are location use cases that
   * would be easy to swap by mistake.
   */
  public SettingsViewModel_Factory_Factory(
      Provider<ClearUserLocationUseCase> clearUserLocationUseCaseProvider,
      Provider<ObserveUserLocationUseCase> observeUserLocationUseCaseProvider,
      Provider<ObserveImageUseCase> observeImageUseCaseProvider,
      Provider<ObserveUserPermissionsUseCase> observeUserPermissionsUseCaseProvider,
      Provider<ObserveAllFirmwareUpdatesUseCase> observeAllFirmwareUpdatesUseCaseProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider) {
    this.clearUserLocationUseCaseProvider = clearUserLocationUseCaseProvider;
    this.observeUserLocationUseCaseProvider = observeUserLocationUseCaseProvider;
    this.observeImageUseCaseProvider = observeImageUseCaseProvider;
    this.observeUserPermissionsUseCaseProvider = observeUserPermissionsUseCaseProvider;
    this.observeAllFirmwareUpdatesUseCaseProvider = observeAllFirmwareUpdatesUseCaseProvider;
    this.signOutUseCaseProvider = signOutUseCaseProvider;
  }

  @Override
  public SettingsViewModel.Factory get() {
    // Each call invokes all six providers once. Two calls therefore give two distinct Factory
    // objects, even when the providers hand back shared use-case instances.
    return newInstance(clearUserLocationUseCaseProvider.get(), observeUserLocationUseCaseProvider.get(), observeImageUseCaseProvider.get(), observeUserPermissionsUseCaseProvider.get(), observeAllFirmwareUpdatesUseCaseProvider.get(), signOutUseCaseProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get() runs.
   */
  public static SettingsViewModel_Factory_Factory create(
      Provider<ClearUserLocationUseCase> clearUserLocationUseCaseProvider,
      Provider<ObserveUserLocationUseCase> observeUserLocationUseCaseProvider,
      Provider<ObserveImageUseCase> observeImageUseCaseProvider,
      Provider<ObserveUserPermissionsUseCase> observeUserPermissionsUseCaseProvider,
      Provider<ObserveAllFirmwareUpdatesUseCase> observeAllFirmwareUpdatesUseCaseProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider) {
    return new SettingsViewModel_Factory_Factory(clearUserLocationUseCaseProvider, observeUserLocationUseCaseProvider, observeImageUseCaseProvider, observeUserPermissionsUseCaseProvider, observeAllFirmwareUpdatesUseCaseProvider, signOutUseCaseProvider);
  }

  /**
   * Builds the Factory straight from the given use cases, with no provider lookup. The arguments
   * are passed in the same order they are declared.
   */
  public static SettingsViewModel.Factory newInstance(ClearUserLocationUseCase clearUserLocationUseCase,
      ObserveUserLocationUseCase observeUserLocationUseCase,
      ObserveImageUseCase observeImageUseCase,
      ObserveUserPermissionsUseCase observeUserPermissionsUseCase,
      ObserveAllFirmwareUpdatesUseCase observeAllFirmwareUpdatesUseCase,
      SignOutUseCase signOutUseCase) {
    return new SettingsViewModel.Factory(clearUserLocationUseCase, observeUserLocationUseCase, observeImageUseCase, observeUserPermissionsUseCase, observeAllFirmwareUpdatesUseCase, signOutUseCase);
  }
}
