/*
 * Builds DeviceTileViewModel.Factory objects from a tile-item mapper, a use case that observes all
 * devices, and a user-permissions use case. create stores the three providers. get() resolves all
 * three on each call and passes them to newInstance, which calls the Factory constructor in the
 * same argument order.
 */
package com.selrono.oneapp.home.tile;

import com.selrono.oneapp.domain.devices.ObserveAllDevicesUseCase;
import com.selrono.oneapp.domain.locations.ObserveUserPermissionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Caches nothing, so each get() returns a new DeviceTileViewModel.Factory.
 */
public final class DeviceTileViewModel_Factory_Factory implements Factory<DeviceTileViewModel.Factory> {
  private final Provider<DeviceTileItemMapper> deviceTileItemMapperProvider;

  private final Provider<ObserveAllDevicesUseCase> observeAllDevicesUseCaseProvider;

  private final Provider<ObserveUserPermissionsUseCase> observeUserPermissionsUseCaseProvider;

  public DeviceTileViewModel_Factory_Factory(
      Provider<DeviceTileItemMapper> deviceTileItemMapperProvider,
      Provider<ObserveAllDevicesUseCase> observeAllDevicesUseCaseProvider,
      Provider<ObserveUserPermissionsUseCase> observeUserPermissionsUseCaseProvider) {
    this.deviceTileItemMapperProvider = deviceTileItemMapperProvider;
    this.observeAllDevicesUseCaseProvider = observeAllDevicesUseCaseProvider;
    this.observeUserPermissionsUseCaseProvider = observeUserPermissionsUseCaseProvider;
  }

  @Override
  public DeviceTileViewModel.Factory get() {
    // Resolves the mapper, the device use case and the permissions use case in that order. The
    // order must match the newInstance parameters.
    return newInstance(deviceTileItemMapperProvider.get(), observeAllDevicesUseCaseProvider.get(), observeUserPermissionsUseCaseProvider.get());
  }

  /**
   * Only wraps the providers; none of them is called until get() runs.
   */
  public static DeviceTileViewModel_Factory_Factory create(
      Provider<DeviceTileItemMapper> deviceTileItemMapperProvider,
      Provider<ObserveAllDevicesUseCase> observeAllDevicesUseCaseProvider,
      Provider<ObserveUserPermissionsUseCase> observeUserPermissionsUseCaseProvider) {
    return new DeviceTileViewModel_Factory_Factory(deviceTileItemMapperProvider, observeAllDevicesUseCaseProvider, observeUserPermissionsUseCaseProvider);
  }

  public static DeviceTileViewModel.Factory newInstance(
      DeviceTileItemMapper deviceTileItemMapper,
      ObserveAllDevicesUseCase observeAllDevicesUseCase,
      ObserveUserPermissionsUseCase observeUserPermissionsUseCase) {
    return new DeviceTileViewModel.Factory(deviceTileItemMapper, observeAllDevicesUseCase, observeUserPermissionsUseCase);
  }
}
