/*
 * Builds EnterDemoModeUseCase instances from four providers: a demo repository, a settings
 * repository, an error interceptor and dispatchers. The constructor or create stores the
 * providers. get resolves each one when it is called and hands the values to newInstance, which
 * calls the use case constructor directly.
 */
package com.selrono.oneapp.domain.demo;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnterDemoModeUseCase_Factory implements Factory<EnterDemoModeUseCase> {
  private final Provider<DemoRepository> demoRepositoryProvider;

  private final Provider<SettingsRepository> settingsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Providers are stored as given, with no null checks, so a null provider only fails when get
   * calls it.
   */
  public EnterDemoModeUseCase_Factory(Provider<DemoRepository> demoRepositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.demoRepositoryProvider = demoRepositoryProvider;
    this.settingsProvider = settingsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public EnterDemoModeUseCase get() {
    // Each call resolves all four providers left to right, in the order the use case constructor
    // expects, and returns a new use case. Whether the dependencies themselves are shared depends
    // on how each provider was bound.
    return newInstance(demoRepositoryProvider.get(), settingsProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static EnterDemoModeUseCase_Factory create(
      Provider<DemoRepository> demoRepositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new EnterDemoModeUseCase_Factory(demoRepositoryProvider, settingsProvider, errorInterceptorProvider, dispatchersProvider);
  }

  public static EnterDemoModeUseCase newInstance(DemoRepository demoRepository,
      SettingsRepository settings, ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new EnterDemoModeUseCase(demoRepository, settings, errorInterceptor, dispatchers);
  }
}
