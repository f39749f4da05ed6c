/*
 * Builds SelectGroupViewModel.Factory instances from two use cases. get asks the observe-groups
 * and send-device-command providers for one value each and passes them, in that order, to
 * newInstance, which calls the factory's constructor. The provider fields are set once, at
 * construction.
 */
package com.selrono.oneapp.groups.select;

import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase;
import com.selrono.oneapp.domain.groups.ObserveGroupsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectGroupViewModel_Factory_Factory implements Factory<SelectGroupViewModel.Factory> {
  private final Provider<ObserveGroupsUseCase> observeGroupsUseCaseProvider;

  private final Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider;

  public SelectGroupViewModel_Factory_Factory(
      Provider<ObserveGroupsUseCase> observeGroupsUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider) {
    this.observeGroupsUseCaseProvider = observeGroupsUseCaseProvider;
    this.sendDeviceCommandUseCaseProvider = sendDeviceCommandUseCaseProvider;
  }

  @Override
  public SelectGroupViewModel.Factory get() {
    // Each call constructs a new factory; nothing is cached in this class.
    return newInstance(observeGroupsUseCaseProvider.get(), sendDeviceCommandUseCaseProvider.get());
  }

  public static SelectGroupViewModel_Factory_Factory create(
      Provider<ObserveGroupsUseCase> observeGroupsUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider) {
    return new SelectGroupViewModel_Factory_Factory(observeGroupsUseCaseProvider, sendDeviceCommandUseCaseProvider);
  }

  /**
   * Lets callers build a factory from use cases they already hold, with no providers involved.
   */
  public static SelectGroupViewModel.Factory newInstance(
      ObserveGroupsUseCase observeGroupsUseCase, SendDeviceCommandUseCase sendDeviceCommandUseCase) {
    return new SelectGroupViewModel.Factory(observeGroupsUseCase, sendDeviceCommandUseCase);
  }
}
