/*
 * Supplies ObserveGroupUseCase objects to Dagger from four javax.inject Providers for a group
 * repository, settings repository, error interceptor and dispatchers. Construction through create
 * or the constructor only records the providers; get resolves all of them and forwards the results
 * to newInstance. Because the factory holds no built instance, each get call produces a new use
 * case.
 */
package com.selrono.oneapp.domain.groups;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveGroupUseCase_Factory implements Factory<ObserveGroupUseCase> {
  private final Provider<GroupRepository> repositoryProvider;

  private final Provider<SettingsRepository> settingsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Stores the providers only; no dependency is created until get runs.
   */
  public ObserveGroupUseCase_Factory(Provider<GroupRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ObserveGroupUseCase get() {
    // Resolves each provider once per call, left to right, and builds a fresh use case from the
    // results.
    return newInstance(repositoryProvider.get(), settingsProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static alternative to the constructor.
   */
  public static ObserveGroupUseCase_Factory create(Provider<GroupRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new ObserveGroupUseCase_Factory(repositoryProvider, settingsProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * Builds the use case straight from resolved dependencies, skipping the providers entirely.
   */
  public static ObserveGroupUseCase newInstance(GroupRepository repository,
      SettingsRepository settingsRepository, ErrorInterceptor errorInterceptor,
      AppDispatchers dispatchers) {
    return new ObserveGroupUseCase(repository, settingsRepository, errorInterceptor, dispatchers);
  }
}
