/*
 * Builds GroupsListViewModel.Factory instances. get asks the stored provider for an
 * ObserveGroupsUseCase and hands it to newInstance, which constructs the factory around it.
 */
package com.selrono.oneapp.groups.list;

import com.selrono.oneapp.domain.groups.ObserveGroupsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupsListViewModel_Factory_Factory implements Factory<GroupsListViewModel.Factory> {
  private final Provider<ObserveGroupsUseCase> observeGroupsUseCaseProvider;

  public GroupsListViewModel_Factory_Factory(
      Provider<ObserveGroupsUseCase> observeGroupsUseCaseProvider) {
    this.observeGroupsUseCaseProvider = observeGroupsUseCaseProvider;
  }

  @Override
  public GroupsListViewModel.Factory get() {
    // A new factory is made on every call, and this class keeps no instance between calls.
    return newInstance(observeGroupsUseCaseProvider.get());
  }

  public static GroupsListViewModel_Factory_Factory create(
      Provider<ObserveGroupsUseCase> observeGroupsUseCaseProvider) {
    return new GroupsListViewModel_Factory_Factory(observeGroupsUseCaseProvider);
  }

  /**
   * Static entry point for building a factory from a use case the caller already holds.
   */
  public static GroupsListViewModel.Factory newInstance(
      ObserveGroupsUseCase observeGroupsUseCase) {
    return new GroupsListViewModel.Factory(observeGroupsUseCase);
  }
}
