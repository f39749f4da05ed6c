/*
 * Supplies AddRoomViewModel.Factory objects built from three providers: the add-room use case, the
 * rooms-for-current-location observer, and the device-command sender. get resolves them in that
 * order and passes them to newInstance, which calls the Factory constructor. create and the
 * constructor only store the providers, so resolution happens on each get.
 */
package com.selrono.oneapp.rooms.add;

import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase;
import com.selrono.oneapp.domain.rooms.AddRoomUseCase;
import com.selrono.oneapp.domain.rooms.ObserveRoomsForCurrentLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddRoomViewModel_Factory_Factory implements Factory<AddRoomViewModel.Factory> {
  private final Provider<AddRoomUseCase> addRoomUseCaseProvider;

  private final Provider<ObserveRoomsForCurrentLocationUseCase> observeRoomsForCurrentLocationUseCaseProvider;

  private final Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider;

  public AddRoomViewModel_Factory_Factory(Provider<AddRoomUseCase> addRoomUseCaseProvider,
      Provider<ObserveRoomsForCurrentLocationUseCase> observeRoomsForCurrentLocationUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider) {
    this.addRoomUseCaseProvider = addRoomUseCaseProvider;
    this.observeRoomsForCurrentLocationUseCaseProvider = observeRoomsForCurrentLocationUseCaseProvider;
    this.sendDeviceCommandUseCaseProvider = sendDeviceCommandUseCaseProvider;
  }

  /**
   * Each call resolves all three providers again and constructs a new Factory, so this class
   * caches nothing.
   */
  @Override
  public AddRoomViewModel.Factory get() {
    return newInstance(addRoomUseCaseProvider.get(), observeRoomsForCurrentLocationUseCaseProvider.get(), sendDeviceCommandUseCaseProvider.get());
  }

  public static AddRoomViewModel_Factory_Factory create(
      Provider<AddRoomUseCase> addRoomUseCaseProvider,
      Provider<ObserveRoomsForCurrentLocationUseCase> observeRoomsForCurrentLocationUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider) {
    return new AddRoomViewModel_Factory_Factory(addRoomUseCaseProvider, observeRoomsForCurrentLocationUseCaseProvider, sendDeviceCommandUseCaseProvider);
  }

  /**
   * The argument order must match the AddRoomViewModel.Factory constructor: add-room,
   * observe-rooms, then send-command. Callers that already hold these use cases can call this
   * method directly without any providers.
   */
  public static AddRoomViewModel.Factory newInstance(AddRoomUseCase addRoomUseCase,
      ObserveRoomsForCurrentLocationUseCase observeRoomsForCurrentLocationUseCase,
      SendDeviceCommandUseCase sendDeviceCommandUseCase) {
    return new AddRoomViewModel.Factory(addRoomUseCase, observeRoomsForCurrentLocationUseCase, sendDeviceCommandUseCase);
  }
}
