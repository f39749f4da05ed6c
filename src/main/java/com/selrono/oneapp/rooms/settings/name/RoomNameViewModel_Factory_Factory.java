/*
 * Builds RoomNameViewModel.Factory objects from three use-case providers under Dagger's Factory
 * contract. get() resolves the observe-room, observe-rooms and rename providers in that order. It
 * passes them to newInstance, which calls the Factory constructor with the same argument order.
 * The constructor, create, get and newInstance must therefore keep their parameters aligned.
 */
package com.selrono.oneapp.rooms.settings.name;

import com.selrono.oneapp.domain.rooms.ObserveRoomUseCase;
import com.selrono.oneapp.domain.rooms.ObserveRoomsForCurrentLocationUseCase;
import com.selrono.oneapp.domain.rooms.RenameRoomUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomNameViewModel_Factory_Factory implements Factory<RoomNameViewModel.Factory> {
  private final Provider<ObserveRoomUseCase> observeRoomUseCaseProvider;

  private final Provider<ObserveRoomsForCurrentLocationUseCase> observeRoomsUseCaseProvider;

  private final Provider<RenameRoomUseCase> renameRoomUseCaseProvider;

  public RoomNameViewModel_Factory_Factory(
      Provider<ObserveRoomUseCase> observeRoomUseCaseProvider,
      Provider<ObserveRoomsForCurrentLocationUseCase> observeRoomsUseCaseProvider,
      Provider<RenameRoomUseCase> renameRoomUseCaseProvider) {
    this.observeRoomUseCaseProvider = observeRoomUseCaseProvider;
    this.observeRoomsUseCaseProvider = observeRoomsUseCaseProvider;
    this.renameRoomUseCaseProvider = renameRoomUseCaseProvider;
  }

  @Override
  public RoomNameViewModel.Factory get() {
    // Nothing is cached. Every get() call asks each provider again and builds a new
    // RoomNameViewModel.Factory.
    return newInstance(observeRoomUseCaseProvider.get(), observeRoomsUseCaseProvider.get(), renameRoomUseCaseProvider.get());
  }

  public static RoomNameViewModel_Factory_Factory create(
      Provider<ObserveRoomUseCase> observeRoomUseCaseProvider,
      Provider<ObserveRoomsForCurrentLocationUseCase> observeRoomsUseCaseProvider,
      Provider<RenameRoomUseCase> renameRoomUseCaseProvider) {
    // Only the providers are stored here. No use case is resolved until get() is called.
    return new RoomNameViewModel_Factory_Factory(observeRoomUseCaseProvider, observeRoomsUseCaseProvider, renameRoomUseCaseProvider);
  }

  // Lets code that already holds the three use cases build a Factory without going through
  // providers. Each call returns a separate instance.
  public static RoomNameViewModel.Factory newInstance(ObserveRoomUseCase observeRoomUseCase,
      ObserveRoomsForCurrentLocationUseCase observeRoomsUseCase,
      RenameRoomUseCase renameRoomUseCase) {
    return new RoomNameViewModel.Factory(observeRoomUseCase, observeRoomsUseCase, renameRoomUseCase);
  }
}
