/*
 * Builds CreateSceneUseCase objects for dependency injection. It keeps one Provider for each of
 * the four constructor dependencies and resolves them only when get() is called. The static create
 * method wraps the providers in a factory. get() takes one value from each provider and passes
 * them to newInstance, which is the only place that calls the constructor. The fields are set once
 * and never reassigned, so one factory can serve any number of get() calls.
 */
package com.selrono.oneapp.domain.scenes;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateSceneUseCase_Factory implements Factory<CreateSceneUseCase> {
  private final Provider<SceneRepository> repositoryProvider;

  private final Provider<SettingsRepository> settingsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public CreateSceneUseCase_Factory(Provider<SceneRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public CreateSceneUseCase get() {
    // Every call asks each provider again and then constructs a new use case. Whether the
    // repository, settings, interceptor and dispatchers are shared across calls depends on how
    // those providers are scoped.
    return newInstance(repositoryProvider.get(), settingsProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static CreateSceneUseCase_Factory create(Provider<SceneRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new CreateSceneUseCase_Factory(repositoryProvider, settingsProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * Lets code that already holds the four dependencies build the use case directly, skipping the
   * provider lookup.
   */
  public static CreateSceneUseCase newInstance(SceneRepository repository,
      SettingsRepository settings, ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new CreateSceneUseCase(repository, settings, errorInterceptor, dispatchers);
  }
}
