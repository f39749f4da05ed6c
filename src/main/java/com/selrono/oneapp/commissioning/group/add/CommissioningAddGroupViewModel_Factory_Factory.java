/*
 * Supplies CommissioningAddGroupViewModel.Factory objects to Dagger as a Factory binding. get
 * resolves an ObserveGroupsUseCase from the stored provider and hands it to newInstance, which
 * calls the Factory constructor. create is the static way to wrap that provider.
 */
package com.selrono.oneapp.commissioning.group.add;

import com.selrono.oneapp.domain.groups.ObserveGroupsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommissioningAddGroupViewModel_Factory_Factory implements Factory<CommissioningAddGroupViewModel.Factory> {
  private final Provider<ObserveGroupsUseCase> observeGroupsUseCaseProvider;

  public CommissioningAddGroupViewModel_Factory_Factory(
      Provider<ObserveGroupsUseCase> observeGroupsUseCaseProvider) {
    this.observeGroupsUseCaseProvider = observeGroupsUseCaseProvider;
  }

  @Override
  public CommissioningAddGroupViewModel.Factory get() {
    return newInstance(observeGroupsUseCaseProvider.get());
  }

  public static CommissioningAddGroupViewModel_Factory_Factory create(
      Provider<ObserveGroupsUseCase> observeGroupsUseCaseProvider) {
    return new CommissioningAddGroupViewModel_Factory_Factory(observeGroupsUseCaseProvider);
  }

  /**
   * Keeps no copy of what it builds, so each call constructs a separate Factory.
   */
  public static CommissioningAddGroupViewModel.Factory newInstance(
      ObserveGroupsUseCase observeGroupsUseCase) {
    return new CommissioningAddGroupViewModel.Factory(observeGroupsUseCase);
  }
}
