/*
 * Builds a CommissioningSelectRoomViewModel.Factory from a provider of the
 * rooms-for-current-location use case. The constructor only stores that provider. Each get() call
 * asks it for a use case and passes the result through newInstance, so every call returns a new
 * Factory object.
 */
package com.selrono.oneapp.commissioning.room.select;

import com.selrono.oneapp.domain.rooms.ObserveRoomsForCurrentLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommissioningSelectRoomViewModel_Factory_Factory implements Factory<CommissioningSelectRoomViewModel.Factory> {
  private final Provider<ObserveRoomsForCurrentLocationUseCase> observeRoomsForCurrentLocationUseCaseProvider;

  public CommissioningSelectRoomViewModel_Factory_Factory(
      Provider<ObserveRoomsForCurrentLocationUseCase> observeRoomsForCurrentLocationUseCaseProvider) {
    this.observeRoomsForCurrentLocationUseCaseProvider = observeRoomsForCurrentLocationUseCaseProvider;
  }

  @Override
  public CommissioningSelectRoomViewModel.Factory get() {
    return newInstance(observeRoomsForCurrentLocationUseCaseProvider.get());
  }

  public static CommissioningSelectRoomViewModel_Factory_Factory create(
      Provider<ObserveRoomsForCurrentLocationUseCase> observeRoomsForCurrentLocationUseCaseProvider) {
    return new CommissioningSelectRoomViewModel_Factory_Factory(observeRoomsForCurrentLocationUseCaseProvider);
  }

  /**
   * Lets a caller that already holds the use case skip the provider. The argument reaches the
   * Factory constructor unchanged and unchecked.
   */
  public static CommissioningSelectRoomViewModel.Factory newInstance(
      ObserveRoomsForCurrentLocationUseCase observeRoomsForCurrentLocationUseCase) {
    return new CommissioningSelectRoomViewModel.Factory(observeRoomsForCurrentLocationUseCase);
  }
}
