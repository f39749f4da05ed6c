/*
 * Creates GetSceneUseCase objects on demand from four stored providers. The factory is built
 * through create or its constructor, and both only save the providers. Each get() resolves the
 * repository, settings, error interceptor and dispatchers once, in that order, then delegates to
 * newInstance. newInstance keeps the call to the constructor in one place, so it can also be used
 * without any providers. The providers never change after construction, and the factory itself
 * holds no other state.
 */
package com.selrono.oneapp.domain.scenes;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSceneUseCase_Factory implements Factory<GetSceneUseCase> {
  private final Provider<SceneRepository> repositoryProvider;

  private final Provider<SettingsRepository> settingsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public GetSceneUseCase_Factory(Provider<SceneRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GetSceneUseCase get() {
    // Resolution happens here rather than in the constructor, so dependencies are fetched only
    // when a use case is actually requested.
    return newInstance(repositoryProvider.get(), settingsProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static GetSceneUseCase_Factory create(Provider<SceneRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new GetSceneUseCase_Factory(repositoryProvider, settingsProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * Argument order mirrors the use case constructor: repository, settings, error interceptor,
   * dispatchers.
   */
  public static GetSceneUseCase newInstance(SceneRepository repository, SettingsRepository settings,
      ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new GetSceneUseCase(repository, settings, errorInterceptor, dispatchers);
  }
}
