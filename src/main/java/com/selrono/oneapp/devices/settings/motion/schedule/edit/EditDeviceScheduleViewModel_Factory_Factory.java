/*
 * Builds EditDeviceScheduleViewModel.Factory objects for Dagger. It keeps providers for three use
 * cases, observing a device, sending device commands and validating motion sensor schedule
 * updates. Each get() fetches one of each and hands them to the Factory constructor through
 * newInstance. The result is a factory rather than a view model, and it is the type that the
 * schedule fragment injector's factoryProvider supplies.
 */
package com.selrono.oneapp.devices.settings.motion.schedule.edit;

import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase;
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase;
import com.selrono.oneapp.domain.devices.ValidateMotionSensorScheduleUpdateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditDeviceScheduleViewModel_Factory_Factory implements Factory<EditDeviceScheduleViewModel.Factory> {
  private final Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider;

  private final Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider;

  private final Provider<ValidateMotionSensorScheduleUpdateUseCase> validateMotionSensorScheduleUpdateUseCaseProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public EditDeviceScheduleViewModel_Factory_Factory(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider,
      Provider<ValidateMotionSensorScheduleUpdateUseCase> validateMotionSensorScheduleUpdateUseCaseProvider) {
    this.observeDeviceUseCaseProvider = observeDeviceUseCaseProvider;
    this.sendDeviceCommandUseCaseProvider = sendDeviceCommandUseCaseProvider;
    this.validateMotionSensorScheduleUpdateUseCaseProvider = validateMotionSensorScheduleUpdateUseCaseProvider;
  }

  @Override
  public EditDeviceScheduleViewModel.Factory get() {
    // Resolves all three providers on every call, in constructor order, so whether two calls share
    // use case objects depends on how those providers are bound.
    return newInstance(observeDeviceUseCaseProvider.get(), sendDeviceCommandUseCaseProvider.get(), validateMotionSensorScheduleUpdateUseCaseProvider.get());
  }

  public static EditDeviceScheduleViewModel_Factory_Factory create(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider,
      Provider<ValidateMotionSensorScheduleUpdateUseCase> validateMotionSensorScheduleUpdateUseCaseProvider) {
    return new EditDeviceScheduleViewModel_Factory_Factory(observeDeviceUseCaseProvider, sendDeviceCommandUseCaseProvider, validateMotionSensorScheduleUpdateUseCaseProvider);
  }

  /**
   * Does the same wiring without providers, for when the three use cases are already at hand.
   */
  public static EditDeviceScheduleViewModel.Factory newInstance(
      ObserveDeviceUseCase observeDeviceUseCase, SendDeviceCommandUseCase sendDeviceCommandUseCase,
      ValidateMotionSensorScheduleUpdateUseCase validateMotionSensorScheduleUpdateUseCase) {
    return new EditDeviceScheduleViewModel.Factory(observeDeviceUseCase, sendDeviceCommandUseCase, validateMotionSensorScheduleUpdateUseCase);
  }
}
