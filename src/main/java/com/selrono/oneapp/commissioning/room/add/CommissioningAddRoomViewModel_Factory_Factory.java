/*
 * Implements Dagger's Factory for CommissioningAddRoomViewModel.Factory. Its get method resolves
 * an ObserveRoomsForCurrentLocationUseCase from the stored provider and hands it to newInstance,
 * which calls the nested Factory's constructor. The create method merely wraps the provider.
 */
package com.selrono.oneapp.commissioning.room.add;

import com.selrono.oneapp.domain.rooms.ObserveRoomsForCurrentLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommissioningAddRoomViewModel_Factory_Factory implements Factory<CommissioningAddRoomViewModel.Factory> {
  private final Provider<ObserveRoomsForCurrentLocationUseCase> observeRoomsForCurrentLocationUseCaseProvider;

  public CommissioningAddRoomViewModel_Factory_Factory(
      Provider<ObserveRoomsForCurrentLocationUseCase> observeRoomsForCurrentLocationUseCaseProvider) {
    this.observeRoomsForCurrentLocationUseCaseProvider = observeRoomsForCurrentLocationUseCaseProvider;
  }

  @Override
  public CommissioningAddRoomViewModel.Factory get() {
    // Each call asks the provider once and returns a Factory built fresh by newInstance.
    return newInstance(observeRoomsForCurrentLocationUseCaseProvider.get());
  }

  public static CommissioningAddRoomViewModel_Factory_Factory create(
      Provider<ObserveRoomsForCurrentLocationUseCase> observeRoomsForCurrentLocationUseCaseProvider) {
    return new CommissioningAddRoomViewModel_Factory_Factory(observeRoomsForCurrentLocationUseCaseProvider);
  }

  /**
   * Gives callers holding a resolved use case a way to build the Factory without going through a
   * provider.
   */
  public static CommissioningAddRoomViewModel.Factory newInstance(
      ObserveRoomsForCurrentLocationUseCase observeRoomsForCurrentLocationUseCase) {
    return new CommissioningAddRoomViewModel.Factory(observeRoomsForCurrentLocationUseCase);
  }
}
