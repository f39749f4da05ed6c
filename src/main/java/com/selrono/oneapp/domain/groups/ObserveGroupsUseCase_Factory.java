/*
 * Supplies ObserveGroupsUseCase objects to Dagger from four javax.inject Providers covering the
 * group repository, settings repository, error interceptor and dispatchers. The factory is
 * obtained through create or the constructor, which merely keep the providers; get then resolves
 * each one and passes the values to newInstance. No instance is kept between calls, so every get
 * yields a new use case.
 */
package com.selrono.oneapp.domain.groups;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveGroupsUseCase_Factory implements Factory<ObserveGroupsUseCase> {
  private final Provider<GroupRepository> repositoryProvider;

  private final Provider<SettingsRepository> settingsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Records the providers without invoking them, so dependency creation waits until get.
   */
  public ObserveGroupsUseCase_Factory(Provider<GroupRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ObserveGroupsUseCase get() {
    // Calls each provider exactly once per invocation in argument order and wraps the results in a
    // new use case.
    return newInstance(repositoryProvider.get(), settingsProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  /**
   * Same result as calling the constructor directly.
   */
  public static ObserveGroupsUseCase_Factory create(Provider<GroupRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new ObserveGroupsUseCase_Factory(repositoryProvider, settingsProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * Constructs the use case from dependencies the caller already holds, without going through
   * providers.
   */
  public static ObserveGroupsUseCase newInstance(GroupRepository repository,
      SettingsRepository settingsRepository, ErrorInterceptor errorInterceptor,
      AppDispatchers dispatchers) {
    return new ObserveGroupsUseCase(repository, settingsRepository, errorInterceptor, dispatchers);
  }
}
