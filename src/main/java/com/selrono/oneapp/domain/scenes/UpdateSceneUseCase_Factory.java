/*
 * Turns four stored providers into UpdateSceneUseCase objects. The constructor and the static
 * create method only keep references to the repository, settings, error interceptor and dispatcher
 * providers. get() resolves each provider once per call, in that fixed order, and passes the
 * results to newInstance, which alone calls the use case constructor. The factory keeps no cache,
 * so every request yields a separate use case object, while sharing of its dependencies is left to
 * the providers.
 */
package com.selrono.oneapp.domain.scenes;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateSceneUseCase_Factory implements Factory<UpdateSceneUseCase> {
  private final Provider<SceneRepository> repositoryProvider;

  private final Provider<SettingsRepository> settingsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public UpdateSceneUseCase_Factory(Provider<SceneRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public UpdateSceneUseCase get() {
    // No result is stored, so two calls return two distinct UpdateSceneUseCase objects.
    return newInstance(repositoryProvider.get(), settingsProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static UpdateSceneUseCase_Factory create(Provider<SceneRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new UpdateSceneUseCase_Factory(repositoryProvider, settingsProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * Exposes construction without providers. Keep the parameter order matching the constructor,
   * since get() relies on this same order.
   */
  public static UpdateSceneUseCase newInstance(SceneRepository repository,
      SettingsRepository settings, ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new UpdateSceneUseCase(repository, settings, errorInterceptor, dispatchers);
  }
}
