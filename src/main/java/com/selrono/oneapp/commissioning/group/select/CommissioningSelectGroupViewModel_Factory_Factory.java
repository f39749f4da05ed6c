/*
 * Provides CommissioningSelectGroupViewModel.Factory instances to Dagger as a Factory binding. get
 * pulls an ObserveGroupsUseCase from the stored provider and passes it through newInstance to the
 * Factory constructor. create builds this class around that provider.
 */
package com.selrono.oneapp.commissioning.group.select;

import com.selrono.oneapp.domain.groups.ObserveGroupsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommissioningSelectGroupViewModel_Factory_Factory implements Factory<CommissioningSelectGroupViewModel.Factory> {
  private final Provider<ObserveGroupsUseCase> observeGroupsUseCaseProvider;

  public CommissioningSelectGroupViewModel_Factory_Factory(
      Provider<ObserveGroupsUseCase> observeGroupsUseCaseProvider) {
    this.observeGroupsUseCaseProvider = observeGroupsUseCaseProvider;
  }

  @Override
  public CommissioningSelectGroupViewModel.Factory get() {
    return newInstance(observeGroupsUseCaseProvider.get());
  }

  public static CommissioningSelectGroupViewModel_Factory_Factory create(
      Provider<ObserveGroupsUseCase> observeGroupsUseCaseProvider) {
    return new CommissioningSelectGroupViewModel_Factory_Factory(observeGroupsUseCaseProvider);
  }

  /**
   * Stores nothing between calls; every invocation constructs a separate Factory around the given
   * use case.
   */
  public static CommissioningSelectGroupViewModel.Factory newInstance(
      ObserveGroupsUseCase observeGroupsUseCase) {
    return new CommissioningSelectGroupViewModel.Factory(observeGroupsUseCase);
  }
}
