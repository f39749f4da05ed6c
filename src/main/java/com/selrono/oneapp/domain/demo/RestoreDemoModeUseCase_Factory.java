/*
 * Produces RestoreDemoModeUseCase objects from a demo repository, a settings repository,
 * dispatchers and an error interceptor, each held as a provider. get resolves the providers and
 * forwards them through newInstance to the use case constructor. create is a static wrapper around
 * the constructor.
 */
package com.selrono.oneapp.domain.demo;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestoreDemoModeUseCase_Factory implements Factory<RestoreDemoModeUseCase> {
  private final Provider<DemoRepository> demoRepositoryProvider;

  private final Provider<SettingsRepository> settingsProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  /**
   * Unlike the enter and observe demo factories, dispatchers come before the error interceptor
   * here. Because the provider types differ, passing them in the other order does not compile.
   */
  public RestoreDemoModeUseCase_Factory(Provider<DemoRepository> demoRepositoryProvider,
      Provider<SettingsRepository> settingsProvider, Provider<AppDispatchers> dispatchersProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    this.demoRepositoryProvider = demoRepositoryProvider;
    this.settingsProvider = settingsProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
  }

  @Override
  public RestoreDemoModeUseCase get() {
    // Resolves every provider on each call and builds a new use case, so nothing is cached between
    // calls.
    return newInstance(demoRepositoryProvider.get(), settingsProvider.get(), dispatchersProvider.get(), errorInterceptorProvider.get());
  }

  public static RestoreDemoModeUseCase_Factory create(
      Provider<DemoRepository> demoRepositoryProvider,
      Provider<SettingsRepository> settingsProvider, Provider<AppDispatchers> dispatchersProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    return new RestoreDemoModeUseCase_Factory(demoRepositoryProvider, settingsProvider, dispatchersProvider, errorInterceptorProvider);
  }

  public static RestoreDemoModeUseCase newInstance(DemoRepository demoRepository,
      SettingsRepository settings, AppDispatchers dispatchers, ErrorInterceptor errorInterceptor) {
    return new RestoreDemoModeUseCase(demoRepository, settings, dispatchers, errorInterceptor);
  }
}
