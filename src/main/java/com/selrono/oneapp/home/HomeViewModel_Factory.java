/*
 * Creates HomeViewModel instances from nine dependencies: device, location, image, permission and
 * firmware use cases, plus a tile mapper. The constructor, or create, stores one provider per
 * dependency. get resolves every provider and passes the values to newInstance, which calls the
 * HomeViewModel constructor directly. Each get call therefore builds a fresh HomeViewModel from
 * freshly resolved dependencies. Any sharing across calls can come only from the providers
 * themselves.
 */
package com.selrono.oneapp.home;

import com.selrono.oneapp.domain.devices.ObserveAllDevicesUseCase;
import com.selrono.oneapp.domain.firmware.CanShowFirmwareUpdatesPromptUseCase;
import com.selrono.oneapp.domain.firmware.ObserveAllFirmwareUpdatesUseCase;
import com.selrono.oneapp.domain.firmware.RecordFirmwareUpdatesPromptShownUseCase;
import com.selrono.oneapp.domain.images.ObserveImageUseCase;
import com.selrono.oneapp.domain.locations.ObserveUserLocationUseCase;
import com.selrono.oneapp.domain.locations.ObserveUserPermissionsUseCase;
import com.selrono.oneapp.domain.permission.UpdateSystemPermissionStatusUseCase;
import com.selrono.oneapp.home.tile.DeviceTileItemMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  // The fields are declared in the same order as the HomeViewModel constructor parameters, and get
  // forwards their values by position in that order.
  private final Provider<ObserveAllDevicesUseCase> observeAllDevicesUseCaseProvider;

  private final Provider<ObserveUserLocationUseCase> observeUserLocationUseCaseProvider;

  private final Provider<ObserveImageUseCase> observeImageUseCaseProvider;

  private final Provider<ObserveUserPermissionsUseCase> observeUserPermissionsUseCaseProvider;

  private final Provider<UpdateSystemPermissionStatusUseCase> updateSystemPermissionStatusUseCaseProvider;

  // These three firmware-related providers are resolved together in get and reach the view model
  // as separate constructor arguments.
  private final Provider<ObserveAllFirmwareUpdatesUseCase> observeAllFirmwareUpdatesUseCaseProvider;

  private final Provider<CanShowFirmwareUpdatesPromptUseCase> canShowFirmwareUpdatesPromptUseCaseProvider;

  private final Provider<RecordFirmwareUpdatesPromptShownUseCase> recordFirmwareUpdatesPromptShownUseCaseProvider;

  // The tile mapper is the only dependency that is not a use case, yet it is resolved through a
  // provider exactly like the others.
  private final Provider<DeviceTileItemMapper> deviceTileItemMapperProvider;

  // Stores the providers without calling them, so building this factory constructs none of the
  // dependencies; resolution waits until get is called.
  public HomeViewModel_Factory(Provider<ObserveAllDevicesUseCase> observeAllDevicesUseCaseProvider,
      Provider<ObserveUserLocationUseCase> observeUserLocationUseCaseProvider,
      Provider<ObserveImageUseCase> observeImageUseCaseProvider,
      Provider<ObserveUserPermissionsUseCase> observeUserPermissionsUseCaseProvider,
      Provider<UpdateSystemPermissionStatusUseCase> updateSystemPermissionStatusUseCaseProvider,
      Provider<ObserveAllFirmwareUpdatesUseCase> observeAllFirmwareUpdatesUseCaseProvider,
      Provider<CanShowFirmwareUpdatesPromptUseCase> canShowFirmwareUpdatesPromptUseCaseProvider,
      Provider<RecordFirmwareUpdatesPromptShownUseCase> recordFirmwareUpdatesPromptShownUseCaseProvider,
      Provider<DeviceTileItemMapper> deviceTileItemMapperProvider) {
    this.observeAllDevicesUseCaseProvider = observeAllDevicesUseCaseProvider;
    this.observeUserLocationUseCaseProvider = observeUserLocationUseCaseProvider;
    this.observeImageUseCaseProvider = observeImageUseCaseProvider;
    this.observeUserPermissionsUseCaseProvider = observeUserPermissionsUseCaseProvider;
    this.updateSystemPermissionStatusUseCaseProvider = updateSystemPermissionStatusUseCaseProvider;
    this.observeAllFirmwareUpdatesUseCaseProvider = observeAllFirmwareUpdatesUseCaseProvider;
    this.canShowFirmwareUpdatesPromptUseCaseProvider = canShowFirmwareUpdatesPromptUseCaseProvider;
    this.recordFirmwareUpdatesPromptShownUseCaseProvider = recordFirmwareUpdatesPromptShownUseCaseProvider;
    this.deviceTileItemMapperProvider = deviceTileItemMapperProvider;
  }

  @Override
  public HomeViewModel get() {
    // Resolves all nine providers in parameter order on every call. If one provider throws,
    // construction stops before any HomeViewModel exists, so no partly built view model is
    // returned.
    return newInstance(observeAllDevicesUseCaseProvider.get(), observeUserLocationUseCaseProvider.get(), observeImageUseCaseProvider.get(), observeUserPermissionsUseCaseProvider.get(), updateSystemPermissionStatusUseCaseProvider.get(), observeAllFirmwareUpdatesUseCaseProvider.get(), canShowFirmwareUpdatesPromptUseCaseProvider.get(), recordFirmwareUpdatesPromptShownUseCaseProvider.get(), deviceTileItemMapperProvider.get());
  }

  // Static equivalent of the constructor; it returns a new factory that wraps the same nine
  // providers.
  public static HomeViewModel_Factory create(
      Provider<ObserveAllDevicesUseCase> observeAllDevicesUseCaseProvider,
      Provider<ObserveUserLocationUseCase> observeUserLocationUseCaseProvider,
      Provider<ObserveImageUseCase> observeImageUseCaseProvider,
      Provider<ObserveUserPermissionsUseCase> observeUserPermissionsUseCaseProvider,
      Provider<UpdateSystemPermissionStatusUseCase> updateSystemPermissionStatusUseCaseProvider,
      Provider<ObserveAllFirmwareUpdatesUseCase> observeAllFirmwareUpdatesUseCaseProvider,
      Provider<CanShowFirmwareUpdatesPromptUseCase> canShowFirmwareUpdatesPromptUseCaseProvider,
      Provider<RecordFirmwareUpdatesPromptShownUseCase> recordFirmwareUpdatesPromptShownUseCaseProvider,
      Provider<DeviceTileItemMapper> deviceTileItemMapperProvider) {
    return new HomeViewModel_Factory(observeAllDevicesUseCaseProvider, observeUserLocationUseCaseProvider, observeImageUseCaseProvider, observeUserPermissionsUseCaseProvider, updateSystemPermissionStatusUseCaseProvider, observeAllFirmwareUpdatesUseCaseProvider, canShowFirmwareUpdatesPromptUseCaseProvider, recordFirmwareUpdatesPromptShownUseCaseProvider, deviceTileItemMapperProvider);
  }

  // Lets callers that already hold all nine dependencies build a HomeViewModel without providers.
  // Every parameter has a distinct type, so a reordered call fails to compile instead of mixing up
  // arguments.
  public static HomeViewModel newInstance(ObserveAllDevicesUseCase observeAllDevicesUseCase,
      ObserveUserLocationUseCase observeUserLocationUseCase,
      ObserveImageUseCase observeImageUseCase,
      ObserveUserPermissionsUseCase observeUserPermissionsUseCase,
      UpdateSystemPermissionStatusUseCase updateSystemPermissionStatusUseCase,
      ObserveAllFirmwareUpdatesUseCase observeAllFirmwareUpdatesUseCase,
      CanShowFirmwareUpdatesPromptUseCase canShowFirmwareUpdatesPromptUseCase,
      RecordFirmwareUpdatesPromptShownUseCase recordFirmwareUpdatesPromptShownUseCase,
      DeviceTileItemMapper deviceTileItemMapper) {
    // Every call creates a new HomeViewModel, and this class keeps no reference to it.
    return new HomeViewModel(observeAllDevicesUseCase, observeUserLocationUseCase, observeImageUseCase, observeUserPermissionsUseCase, updateSystemPermissionStatusUseCase, observeAllFirmwareUpdatesUseCase, canShowFirmwareUpdatesPromptUseCase, recordFirmwareUpdatesPromptShownUseCase, deviceTileItemMapper);
  }
}
