/*
 * Creates MotionSensitivityViewModel.Factory objects for Dagger from two device use cases. The
 * constructor or create only keeps the two providers. Each get call pulls both use cases and
 * forwards them to newInstance, which builds the factory. newInstance can also be called directly
 * when the caller already has both use cases.
 */
package com.selrono.oneapp.devices.settings.sensor.motionsensitivity;

import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase;
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MotionSensitivityViewModel_Factory_Factory implements Factory<MotionSensitivityViewModel.Factory> {
  private final Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider;

  private final Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider;

  public MotionSensitivityViewModel_Factory_Factory(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider) {
    this.observeDeviceUseCaseProvider = observeDeviceUseCaseProvider;
    this.sendDeviceCommandUseCaseProvider = sendDeviceCommandUseCaseProvider;
  }

  /**
   * Nothing is cached: each call queries both providers again, observe first and send second, and
   * returns a new Factory.
   */
  @Override
  public MotionSensitivityViewModel.Factory get() {
    return newInstance(observeDeviceUseCaseProvider.get(), sendDeviceCommandUseCaseProvider.get());
  }

  /**
   * Static counterpart to the constructor, with identical behaviour.
   */
  public static MotionSensitivityViewModel_Factory_Factory create(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider) {
    return new MotionSensitivityViewModel_Factory_Factory(observeDeviceUseCaseProvider, sendDeviceCommandUseCaseProvider);
  }

  /**
   * Skips the providers entirely and builds the factory from use cases the caller already has.
   */
  public static MotionSensitivityViewModel.Factory newInstance(
      ObserveDeviceUseCase observeDeviceUseCase, SendDeviceCommandUseCase sendDeviceCommandUseCase) {
    return new MotionSensitivityViewModel.Factory(observeDeviceUseCase, sendDeviceCommandUseCase);
  }
}
