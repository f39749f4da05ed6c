/*
 * Builds DeviceControlViewModel.Factory objects for Dagger from eight dependencies: device
 * observation, the item mapper, device command sending, user location observation and lookup, true
 * image observation, image deletion and user permission observation. The constructor and create
 * only store providers, and nothing is resolved until get. get pulls one value from each provider
 * and passes them to newInstance, which calls the Factory constructor. Callers that already hold
 * the dependencies can call newInstance directly. All eight parameter types are distinct, so a
 * reordering between get, newInstance and the Factory constructor shows up as a compile error
 * rather than a silent mix-up.
 */
package com.selrono.oneapp.home.devicecontrol;

import com.selrono.oneapp.domain.devices.ObserveDevicesUseCase;
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase;
import com.selrono.oneapp.domain.images.DeleteImageUseCase;
import com.selrono.oneapp.domain.images.trueimage.ObserveTrueImagesUseCase;
import com.selrono.oneapp.domain.locations.GetUserLocationUseCase;
import com.selrono.oneapp.domain.locations.ObserveUserLocationUseCase;
import com.selrono.oneapp.domain.locations.ObserveUserPermissionsUseCase;
import com.selrono.oneapp.home.adapter.DeviceControlItemMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceControlViewModel_Factory_Factory implements Factory<DeviceControlViewModel.Factory> {
  /**
   * Each field holds a provider rather than an instance, so dependencies are resolved once per get
   * call. Scoping is left to whatever binding backs each provider.
   */
  private final Provider<ObserveDevicesUseCase> observeDevicesUseCaseProvider;

  private final Provider<DeviceControlItemMapper> deviceControlItemMapperProvider;

  private final Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider;

  private final Provider<ObserveUserLocationUseCase> observeUserLocationUseCaseProvider;

  private final Provider<GetUserLocationUseCase> getUserLocationUseCaseProvider;

  private final Provider<ObserveTrueImagesUseCase> observeTrueImagesUseCaseProvider;

  private final Provider<DeleteImageUseCase> deleteImageUseCaseProvider;

  private final Provider<ObserveUserPermissionsUseCase> observeUserPermissionsUseCaseProvider;

  /**
   * Arguments follow the same order as newInstance and the Factory constructor, which lets get
   * pass values positionally.
   */
  public DeviceControlViewModel_Factory_Factory(
      Provider<ObserveDevicesUseCase> observeDevicesUseCaseProvider,
      Provider<DeviceControlItemMapper> deviceControlItemMapperProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider,
      Provider<ObserveUserLocationUseCase> observeUserLocationUseCaseProvider,
      Provider<GetUserLocationUseCase> getUserLocationUseCaseProvider,
      Provider<ObserveTrueImagesUseCase> observeTrueImagesUseCaseProvider,
      Provider<DeleteImageUseCase> deleteImageUseCaseProvider,
      Provider<ObserveUserPermissionsUseCase> observeUserPermissionsUseCaseProvider) {
    this.observeDevicesUseCaseProvider = observeDevicesUseCaseProvider;
    this.deviceControlItemMapperProvider = deviceControlItemMapperProvider;
    this.sendDeviceCommandUseCaseProvider = sendDeviceCommandUseCaseProvider;
    this.observeUserLocationUseCaseProvider = observeUserLocationUseCaseProvider;
    this.getUserLocationUseCaseProvider = getUserLocationUseCaseProvider;
    this.observeTrueImagesUseCaseProvider = observeTrueImagesUseCaseProvider;
    this.deleteImageUseCaseProvider = deleteImageUseCaseProvider;
    this.observeUserPermissionsUseCaseProvider = observeUserPermissionsUseCaseProvider;
  }

  @Override
  public DeviceControlViewModel.Factory get() {
    // One get call resolves all eight providers in this order. If any provider throws, no Factory
    // is built and the exception propagates to the caller.
    return newInstance(observeDevicesUseCaseProvider.get(), deviceControlItemMapperProvider.get(), sendDeviceCommandUseCaseProvider.get(), observeUserLocationUseCaseProvider.get(), getUserLocationUseCaseProvider.get(), observeTrueImagesUseCaseProvider.get(), deleteImageUseCaseProvider.get(), observeUserPermissionsUseCaseProvider.get());
  }

  public static DeviceControlViewModel_Factory_Factory create(
      Provider<ObserveDevicesUseCase> observeDevicesUseCaseProvider,
      Provider<DeviceControlItemMapper> deviceControlItemMapperProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider,
      Provider<ObserveUserLocationUseCase> observeUserLocationUseCaseProvider,
      Provider<GetUserLocationUseCase> getUserLocationUseCaseProvider,
      Provider<ObserveTrueImagesUseCase> observeTrueImagesUseCaseProvider,
      Provider<DeleteImageUseCase> deleteImageUseCaseProvider,
      Provider<ObserveUserPermissionsUseCase> observeUserPermissionsUseCaseProvider) {
    // Unlike the mapper factory's shared holder instance, each create call returns a new factory
    // object wrapping the given providers.
    return new DeviceControlViewModel_Factory_Factory(observeDevicesUseCaseProvider, deviceControlItemMapperProvider, sendDeviceCommandUseCaseProvider, observeUserLocationUseCaseProvider, getUserLocationUseCaseProvider, observeTrueImagesUseCaseProvider, deleteImageUseCaseProvider, observeUserPermissionsUseCaseProvider);
  }

  public static DeviceControlViewModel.Factory newInstance(ObserveDevicesUseCase observeDevicesUseCase,
      DeviceControlItemMapper deviceControlItemMapper,
      SendDeviceCommandUseCase sendDeviceCommandUseCase,
      ObserveUserLocationUseCase observeUserLocationUseCase,
      GetUserLocationUseCase getUserLocationUseCase,
      ObserveTrueImagesUseCase observeTrueImagesUseCase, DeleteImageUseCase deleteImageUseCase,
      ObserveUserPermissionsUseCase observeUserPermissionsUseCase) {
    // No argument is checked here, so a null reaches the Factory constructor unchanged.
    return new DeviceControlViewModel.Factory(observeDevicesUseCase, deviceControlItemMapper, sendDeviceCommandUseCase, observeUserLocationUseCase, getUserLocationUseCase, observeTrueImagesUseCase, deleteImageUseCase, observeUserPermissionsUseCase);
  }
}
