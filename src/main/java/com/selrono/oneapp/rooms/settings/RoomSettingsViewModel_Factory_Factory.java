/*
 * Supplies RoomSettingsViewModel.Factory objects built from four use cases: observing a room,
 * observing devices, deleting a room and observing groups. The constructor stores one provider per
 * use case, and get() resolves all four and calls newInstance. newInstance alone invokes the
 * Factory constructor, while create only wraps this class's constructor so callers need not use
 * new.
 */
package com.selrono.oneapp.rooms.settings;

import com.selrono.oneapp.domain.devices.ObserveDevicesUseCase;
import com.selrono.oneapp.domain.groups.ObserveGroupsUseCase;
import com.selrono.oneapp.domain.rooms.DeleteRoomUseCase;
import com.selrono.oneapp.domain.rooms.ObserveRoomUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RoomSettingsViewModel_Factory_Factory implements Factory<RoomSettingsViewModel.Factory> {
  private final Provider<ObserveRoomUseCase> observeRoomUseCaseProvider;

  private final Provider<ObserveDevicesUseCase> observeDevicesUseCaseProvider;

  private final Provider<DeleteRoomUseCase> deleteRoomUseCaseProvider;

  private final Provider<ObserveGroupsUseCase> observeGroupsUseCaseProvider;

  public RoomSettingsViewModel_Factory_Factory(
      Provider<ObserveRoomUseCase> observeRoomUseCaseProvider,
      Provider<ObserveDevicesUseCase> observeDevicesUseCaseProvider,
      Provider<DeleteRoomUseCase> deleteRoomUseCaseProvider,
      Provider<ObserveGroupsUseCase> observeGroupsUseCaseProvider) {
    this.observeRoomUseCaseProvider = observeRoomUseCaseProvider;
    this.observeDevicesUseCaseProvider = observeDevicesUseCaseProvider;
    this.deleteRoomUseCaseProvider = deleteRoomUseCaseProvider;
    this.observeGroupsUseCaseProvider = observeGroupsUseCaseProvider;
  }

  // Every call resolves all four providers and returns a new Factory; nothing is cached here, so
  // whether repeated calls share use-case instances depends on how those providers are bound.
  @Override
  public RoomSettingsViewModel.Factory get() {
    return newInstance(observeRoomUseCaseProvider.get(), observeDevicesUseCaseProvider.get(), deleteRoomUseCaseProvider.get(), observeGroupsUseCaseProvider.get());
  }

  public static RoomSettingsViewModel_Factory_Factory create(
      Provider<ObserveRoomUseCase> observeRoomUseCaseProvider,
      Provider<ObserveDevicesUseCase> observeDevicesUseCaseProvider,
      Provider<DeleteRoomUseCase> deleteRoomUseCaseProvider,
      Provider<ObserveGroupsUseCase> observeGroupsUseCaseProvider) {
    return new RoomSettingsViewModel_Factory_Factory(observeRoomUseCaseProvider, observeDevicesUseCaseProvider, deleteRoomUseCaseProvider, observeGroupsUseCaseProvider);
  }

  // Parameters are positional and each has a different type, so the order room, devices, delete,
  // groups must match the RoomSettingsViewModel.Factory constructor exactly.
  public static RoomSettingsViewModel.Factory newInstance(ObserveRoomUseCase observeRoomUseCase,
      ObserveDevicesUseCase observeDevicesUseCase, DeleteRoomUseCase deleteRoomUseCase,
      ObserveGroupsUseCase observeGroupsUseCase) {
    return new RoomSettingsViewModel.Factory(observeRoomUseCase, observeDevicesUseCase, deleteRoomUseCase, observeGroupsUseCase);
  }
}
