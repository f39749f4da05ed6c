/*
 * Supplies RenameGroupUseCase objects to Dagger using four javax.inject Providers for the group
 * repository, settings repository, error interceptor and dispatchers. create or the constructor
 * only records these providers; get resolves them all and passes them to newInstance, which calls
 * the use case constructor. The factory caches nothing, so each get call returns a new use case.
 */
package com.selrono.oneapp.domain.groups;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RenameGroupUseCase_Factory implements Factory<RenameGroupUseCase> {
  private final Provider<GroupRepository> repositoryProvider;

  private final Provider<SettingsRepository> settingsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Only keeps the providers; they are first called inside get.
   */
  public RenameGroupUseCase_Factory(Provider<GroupRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public RenameGroupUseCase get() {
    // Each provider is resolved once per call, in argument order, and the values feed a new use
    // case.
    return newInstance(repositoryProvider.get(), settingsProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static form of the constructor.
   */
  public static RenameGroupUseCase_Factory create(Provider<GroupRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new RenameGroupUseCase_Factory(repositoryProvider, settingsProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * Creates the use case directly from resolved dependencies, bypassing the providers.
   */
  public static RenameGroupUseCase newInstance(GroupRepository repository,
      SettingsRepository settingsRepository, ErrorInterceptor errorInterceptor,
      AppDispatchers dispatchers) {
    return new RenameGroupUseCase(repository, settingsRepository, errorInterceptor, dispatchers);
  }
}
