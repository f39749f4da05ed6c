/*
 * Supplies MotionDetectionViewModel.Factory objects built from an ObserveDeviceUseCase and a
 * MotionDetectionSettingsMapper drawn from two Providers. get() fetches both dependencies on every
 * call and passes them to newInstance, which calls the Factory constructor directly. create() only
 * wraps the providers in a new object and fetches nothing.
 */
package com.selrono.oneapp.devices.settings.motion;

import com.selrono.oneapp.devices.settings.motion.items.MotionDetectionSettingsMapper;
import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MotionDetectionViewModel_Factory_Factory implements Factory<MotionDetectionViewModel.Factory> {
  private final Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider;

  private final Provider<MotionDetectionSettingsMapper> mapperProvider;

  public MotionDetectionViewModel_Factory_Factory(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<MotionDetectionSettingsMapper> mapperProvider) {
    this.observeDeviceUseCaseProvider = observeDeviceUseCaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public MotionDetectionViewModel.Factory get() {
    // The providers are read in constructor-argument order, and each get() returns a new Factory
    // rather than a cached one.
    return newInstance(observeDeviceUseCaseProvider.get(), mapperProvider.get());
  }

  public static MotionDetectionViewModel_Factory_Factory create(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<MotionDetectionSettingsMapper> mapperProvider) {
    return new MotionDetectionViewModel_Factory_Factory(observeDeviceUseCaseProvider, mapperProvider);
  }

  public static MotionDetectionViewModel.Factory newInstance(ObserveDeviceUseCase observeDeviceUseCase,
      MotionDetectionSettingsMapper mapper) {
    return new MotionDetectionViewModel.Factory(observeDeviceUseCase, mapper);
  }
}
