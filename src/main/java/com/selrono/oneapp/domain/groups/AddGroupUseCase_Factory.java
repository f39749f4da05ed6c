/*
 * Supplies AddGroupUseCase objects to Dagger by holding one javax.inject Provider for each of its
 * four dependencies and resolving them only when an instance is requested. The container builds
 * the factory through create or the constructor, then calls get, which pulls a group repository,
 * settings repository, error interceptor and dispatchers from their providers and hands them to
 * newInstance. The factory keeps no instance of its own, so each get call builds a new use case.
 */
package com.selrono.oneapp.domain.groups;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddGroupUseCase_Factory implements Factory<AddGroupUseCase> {
  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<SettingsRepository> settingsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Only stores the providers; none of them is called here, so dependencies are resolved lazily at
   * get time.
   */
  public AddGroupUseCase_Factory(Provider<GroupRepository> groupRepositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.settingsProvider = settingsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AddGroupUseCase get() {
    // Each provider is asked once per call, left to right in argument order, and whatever it
    // returns at that moment goes into the new use case.
    return newInstance(groupRepositoryProvider.get(), settingsProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static AddGroupUseCase_Factory create(Provider<GroupRepository> groupRepositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new AddGroupUseCase_Factory(groupRepositoryProvider, settingsProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build the use case directly, bypassing
   * the providers.
   */
  public static AddGroupUseCase newInstance(GroupRepository groupRepository,
      SettingsRepository settings, ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new AddGroupUseCase(groupRepository, settings, errorInterceptor, dispatchers);
  }
}
