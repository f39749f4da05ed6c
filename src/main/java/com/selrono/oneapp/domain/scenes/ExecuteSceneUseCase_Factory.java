/*
 * Produces ExecuteSceneUseCase instances from four lazily held providers: scene repository,
 * settings, error interceptor and dispatchers. create and the public constructor both just store
 * the providers. Only get() resolves them, one call per provider and in declaration order, and
 * then forwards the values to newInstance. That static method is the single point that invokes the
 * use case constructor, so a change to the constructor's parameters must be reflected in
 * newInstance, get() and the stored fields together.
 */
package com.selrono.oneapp.domain.scenes;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExecuteSceneUseCase_Factory implements Factory<ExecuteSceneUseCase> {
  private final Provider<SceneRepository> repositoryProvider;

  private final Provider<SettingsRepository> settingsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public ExecuteSceneUseCase_Factory(Provider<SceneRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ExecuteSceneUseCase get() {
    // A new ExecuteSceneUseCase is built on every call, even when the providers return the same
    // shared objects.
    return newInstance(repositoryProvider.get(), settingsProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static ExecuteSceneUseCase_Factory create(
      Provider<SceneRepository> repositoryProvider, Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new ExecuteSceneUseCase_Factory(repositoryProvider, settingsProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * Bypasses the providers entirely and takes already resolved values in the constructor's
   * parameter order.
   */
  public static ExecuteSceneUseCase newInstance(SceneRepository repository,
      SettingsRepository settings, ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new ExecuteSceneUseCase(repository, settings, errorInterceptor, dispatchers);
  }
}
