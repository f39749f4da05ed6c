/*
 * Provides ObserveScenesUseCase instances for injection. The four dependencies (scene repository,
 * settings repository, error interceptor and app dispatchers) are held as providers. They are
 * resolved only inside get(), which then delegates to the static newInstance that calls the
 * constructor. create is a static shortcut for the constructor. Because the providers are final
 * and only read, concurrent get() calls do not interfere through this class, although each call
 * still triggers four provider lookups.
 */
package com.selrono.oneapp.domain.scenes;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveScenesUseCase_Factory implements Factory<ObserveScenesUseCase> {
  private final Provider<SceneRepository> repositoryProvider;

  private final Provider<SettingsRepository> settingsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public ObserveScenesUseCase_Factory(Provider<SceneRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ObserveScenesUseCase get() {
    // Fetches one value from each provider per call. The new ObserveScenesUseCase sees whatever
    // instances those providers choose to return at that moment.
    return newInstance(repositoryProvider.get(), settingsProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static ObserveScenesUseCase_Factory create(Provider<SceneRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new ObserveScenesUseCase_Factory(repositoryProvider, settingsProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * Usable on its own when the caller already has resolved dependencies, for example when wiring
   * by hand.
   */
  public static ObserveScenesUseCase newInstance(SceneRepository repository,
      SettingsRepository settings, ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new ObserveScenesUseCase(repository, settings, errorInterceptor, dispatchers);
  }
}
