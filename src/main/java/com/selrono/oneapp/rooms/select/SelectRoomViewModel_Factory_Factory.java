/*
 * Supplies SelectRoomViewModel.Factory objects, the factory the select-room fragment receives,
 * built from a rooms-observing use case and a device-command use case. get() resolves both
 * providers and passes them to newInstance, which alone calls the Factory constructor. create only
 * wraps this class's constructor.
 */
package com.selrono.oneapp.rooms.select;

import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase;
import com.selrono.oneapp.domain.rooms.ObserveRoomsForCurrentLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SelectRoomViewModel_Factory_Factory implements Factory<SelectRoomViewModel.Factory> {
  private final Provider<ObserveRoomsForCurrentLocationUseCase> observeRoomsForCurrentLocationUseCaseProvider;

  private final Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider;

  public SelectRoomViewModel_Factory_Factory(
      Provider<ObserveRoomsForCurrentLocationUseCase> observeRoomsForCurrentLocationUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider) {
    this.observeRoomsForCurrentLocationUseCaseProvider = observeRoomsForCurrentLocationUseCaseProvider;
    this.sendDeviceCommandUseCaseProvider = sendDeviceCommandUseCaseProvider;
  }

  // No caching: each call resolves both providers again and returns a fresh
  // SelectRoomViewModel.Factory.
  @Override
  public SelectRoomViewModel.Factory get() {
    return newInstance(observeRoomsForCurrentLocationUseCaseProvider.get(), sendDeviceCommandUseCaseProvider.get());
  }

  public static SelectRoomViewModel_Factory_Factory create(
      Provider<ObserveRoomsForCurrentLocationUseCase> observeRoomsForCurrentLocationUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider) {
    return new SelectRoomViewModel_Factory_Factory(observeRoomsForCurrentLocationUseCaseProvider, sendDeviceCommandUseCaseProvider);
  }

  // Argument order must match the SelectRoomViewModel.Factory constructor, with the rooms use case
  // first and then the command use case; because the two types differ, swapping them would not
  // compile.
  public static SelectRoomViewModel.Factory newInstance(
      ObserveRoomsForCurrentLocationUseCase observeRoomsForCurrentLocationUseCase,
      SendDeviceCommandUseCase sendDeviceCommandUseCase) {
    return new SelectRoomViewModel.Factory(observeRoomsForCurrentLocationUseCase, sendDeviceCommandUseCase);
  }
}
