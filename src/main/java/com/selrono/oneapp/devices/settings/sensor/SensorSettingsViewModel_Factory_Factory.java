/*
 * Builds SensorSettingsViewModel.Factory objects for Dagger from three providers: an
 * ObserveDeviceUseCase, a SendDeviceCommandUseCase and a SensorSettingsMapper from the items
 * package. get resolves all three and passes them to newInstance, the one place here that calls
 * the Factory constructor. create and the constructor only store providers, so no dependency is
 * built until get runs. Adding or reordering a constructor parameter of the Factory requires
 * changing the fields, create, get and newInstance together.
 */
package com.selrono.oneapp.devices.settings.sensor;

import com.selrono.oneapp.devices.settings.sensor.items.SensorSettingsMapper;
import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase;
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SensorSettingsViewModel_Factory_Factory implements Factory<SensorSettingsViewModel.Factory> {
  private final Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider;

  private final Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider;

  /**
   * Supplies the mapper passed as the third constructor argument; its type lives in the items
   * subpackage, not alongside this class.
   */
  private final Provider<SensorSettingsMapper> mapperProvider;

  public SensorSettingsViewModel_Factory_Factory(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider,
      Provider<SensorSettingsMapper> mapperProvider) {
    this.observeDeviceUseCaseProvider = observeDeviceUseCaseProvider;
    this.sendDeviceCommandUseCaseProvider = sendDeviceCommandUseCaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public SensorSettingsViewModel.Factory get() {
    // Every get call resolves all three providers again and returns a new Factory; nothing is
    // cached between calls.
    return newInstance(observeDeviceUseCaseProvider.get(), sendDeviceCommandUseCaseProvider.get(), mapperProvider.get());
  }

  public static SensorSettingsViewModel_Factory_Factory create(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider,
      Provider<SensorSettingsMapper> mapperProvider) {
    return new SensorSettingsViewModel_Factory_Factory(observeDeviceUseCaseProvider, sendDeviceCommandUseCaseProvider, mapperProvider);
  }

  /**
   * Argument order matches the Factory constructor: observing use case, command use case, then
   * mapper.
   */
  public static SensorSettingsViewModel.Factory newInstance(
      ObserveDeviceUseCase observeDeviceUseCase,
      SendDeviceCommandUseCase sendDeviceCommandUseCase, SensorSettingsMapper mapper) {
    return new SensorSettingsViewModel.Factory(observeDeviceUseCase, sendDeviceCommandUseCase, mapper);
  }
}
