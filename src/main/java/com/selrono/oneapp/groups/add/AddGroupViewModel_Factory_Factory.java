/*
 * Builds AddGroupViewModel.Factory instances from three use cases. get asks the add-group,
 * observe-groups and send-device-command providers for one value each, in that order. It passes
 * them to newInstance, which calls the factory's constructor with the same argument order. create
 * and the public constructor only store the providers.
 */
package com.selrono.oneapp.groups.add;

import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase;
import com.selrono.oneapp.domain.groups.AddGroupUseCase;
import com.selrono.oneapp.domain.groups.ObserveGroupsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddGroupViewModel_Factory_Factory implements Factory<AddGroupViewModel.Factory> {
  private final Provider<AddGroupUseCase> addGroupUseCaseProvider;

  private final Provider<ObserveGroupsUseCase> observeGroupsUseCaseProvider;

  private final Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider;

  public AddGroupViewModel_Factory_Factory(Provider<AddGroupUseCase> addGroupUseCaseProvider,
      Provider<ObserveGroupsUseCase> observeGroupsUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider) {
    this.addGroupUseCaseProvider = addGroupUseCaseProvider;
    this.observeGroupsUseCaseProvider = observeGroupsUseCaseProvider;
    this.sendDeviceCommandUseCaseProvider = sendDeviceCommandUseCaseProvider;
  }

  @Override
  public AddGroupViewModel.Factory get() {
    // Each call fetches values from the providers and returns a new factory; nothing is cached in
    // this class.
    return newInstance(addGroupUseCaseProvider.get(), observeGroupsUseCaseProvider.get(), sendDeviceCommandUseCaseProvider.get());
  }

  public static AddGroupViewModel_Factory_Factory create(
      Provider<AddGroupUseCase> addGroupUseCaseProvider,
      Provider<ObserveGroupsUseCase> observeGroupsUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider) {
    return new AddGroupViewModel_Factory_Factory(addGroupUseCaseProvider, observeGroupsUseCaseProvider, sendDeviceCommandUseCaseProvider);
  }

  /**
   * Can be used without providers, for example with use cases built by hand. The argument order
   * here must match the factory's constructor.
   */
  public static AddGroupViewModel.Factory newInstance(AddGroupUseCase addGroupUseCase,
      ObserveGroupsUseCase observeGroupsUseCase, SendDeviceCommandUseCase sendDeviceCommandUseCase) {
    return new AddGroupViewModel.Factory(addGroupUseCase, observeGroupsUseCase, sendDeviceCommandUseCase);
  }
}
