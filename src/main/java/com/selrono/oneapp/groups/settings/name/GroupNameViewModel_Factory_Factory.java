/*
 * Builds GroupNameViewModel.Factory objects from providers of a single-group observer, a
 * group-list observer and a rename use case. create stores the providers. get resolves all three
 * and forwards them to newInstance, which calls the Factory constructor. newInstance can also be
 * called directly when the use cases are already at hand.
 */
package com.selrono.oneapp.groups.settings.name;

import com.selrono.oneapp.domain.groups.ObserveGroupUseCase;
import com.selrono.oneapp.domain.groups.ObserveGroupsUseCase;
import com.selrono.oneapp.domain.groups.RenameGroupUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GroupNameViewModel_Factory_Factory implements Factory<GroupNameViewModel.Factory> {
  private final Provider<ObserveGroupUseCase> observeGroupUseCaseProvider;

  private final Provider<ObserveGroupsUseCase> observeGroupsUseCaseProvider;

  private final Provider<RenameGroupUseCase> renameGroupUseCaseProvider;

  public GroupNameViewModel_Factory_Factory(
      Provider<ObserveGroupUseCase> observeGroupUseCaseProvider,
      Provider<ObserveGroupsUseCase> observeGroupsUseCaseProvider,
      Provider<RenameGroupUseCase> renameGroupUseCaseProvider) {
    this.observeGroupUseCaseProvider = observeGroupUseCaseProvider;
    this.observeGroupsUseCaseProvider = observeGroupsUseCaseProvider;
    this.renameGroupUseCaseProvider = renameGroupUseCaseProvider;
  }

  @Override
  public GroupNameViewModel.Factory get() {
    // Every call resolves each provider anew and returns a separate Factory; this class holds no
    // instance between calls.
    return newInstance(observeGroupUseCaseProvider.get(), observeGroupsUseCaseProvider.get(), renameGroupUseCaseProvider.get());
  }

  public static GroupNameViewModel_Factory_Factory create(
      Provider<ObserveGroupUseCase> observeGroupUseCaseProvider,
      Provider<ObserveGroupsUseCase> observeGroupsUseCaseProvider,
      Provider<RenameGroupUseCase> renameGroupUseCaseProvider) {
    return new GroupNameViewModel_Factory_Factory(observeGroupUseCaseProvider, observeGroupsUseCaseProvider, renameGroupUseCaseProvider);
  }

  // The parameters match the Factory constructor's order. All three types are distinct, so a
  // reordered call fails to compile rather than misassigning arguments.
  public static GroupNameViewModel.Factory newInstance(ObserveGroupUseCase observeGroupUseCase,
      ObserveGroupsUseCase observeGroupsUseCase, RenameGroupUseCase renameGroupUseCase) {
    return new GroupNameViewModel.Factory(observeGroupUseCase, observeGroupsUseCase, renameGroupUseCase);
  }
}
