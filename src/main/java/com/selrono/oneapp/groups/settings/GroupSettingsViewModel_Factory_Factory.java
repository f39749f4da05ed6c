/*
 * Builds GroupSettingsViewModel.Factory objects from three use-case providers. create stores the
 * providers. get resolves each one and passes the results to newInstance, which calls the Factory
 * constructor directly. Callers that already hold the use cases can therefore call newInstance and
 * skip the providers.
 */
package com.selrono.oneapp.groups.settings;

import com.selrono.oneapp.domain.devices.ObserveDevicesUseCase;
import com.selrono.oneapp.domain.groups.DeleteGroupUseCase;
import com.selrono.oneapp.domain.groups.ObserveGroupUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GroupSettingsViewModel_Factory_Factory implements Factory<GroupSettingsViewModel.Factory> {
  private final Provider<ObserveGroupUseCase> observeGroupUseCaseProvider;

  private final Provider<ObserveDevicesUseCase> observeDevicesUseCaseProvider;

  private final Provider<DeleteGroupUseCase> deleteGroupUseCaseProvider;

  public GroupSettingsViewModel_Factory_Factory(
      Provider<ObserveGroupUseCase> observeGroupUseCaseProvider,
      Provider<ObserveDevicesUseCase> observeDevicesUseCaseProvider,
      Provider<DeleteGroupUseCase> deleteGroupUseCaseProvider) {
    this.observeGroupUseCaseProvider = observeGroupUseCaseProvider;
    this.observeDevicesUseCaseProvider = observeDevicesUseCaseProvider;
    this.deleteGroupUseCaseProvider = deleteGroupUseCaseProvider;
  }

  @Override
  public GroupSettingsViewModel.Factory get() {
    // Each call resolves all three providers and returns a new Factory, so repeated get calls
    // yield distinct Factory objects.
    return newInstance(observeGroupUseCaseProvider.get(), observeDevicesUseCaseProvider.get(), deleteGroupUseCaseProvider.get());
  }

  public static GroupSettingsViewModel_Factory_Factory create(
      Provider<ObserveGroupUseCase> observeGroupUseCaseProvider,
      Provider<ObserveDevicesUseCase> observeDevicesUseCaseProvider,
      Provider<DeleteGroupUseCase> deleteGroupUseCaseProvider) {
    return new GroupSettingsViewModel_Factory_Factory(observeGroupUseCaseProvider, observeDevicesUseCaseProvider, deleteGroupUseCaseProvider);
  }

  // The arguments follow the Factory constructor's parameter order. Because the three types
  // differ, a mismatched order fails to compile instead of silently swapping values.
  public static GroupSettingsViewModel.Factory newInstance(ObserveGroupUseCase observeGroupUseCase,
      ObserveDevicesUseCase observeDevicesUseCase, DeleteGroupUseCase deleteGroupUseCase) {
    return new GroupSettingsViewModel.Factory(observeGroupUseCase, observeDevicesUseCase, deleteGroupUseCase);
  }
}
