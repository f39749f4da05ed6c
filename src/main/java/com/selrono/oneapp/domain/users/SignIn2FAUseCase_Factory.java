/*
 * Builds SignIn2FAUseCase objects, and it has the most dependencies of the factories shown: a user
 * repository, a settings repository, an analytics service, an error interceptor and the
 * dispatchers. The factory keeps one Provider per dependency and resolves all five each time get()
 * runs, then hands the values to newInstance(). create() is the static way to wrap a set of
 * providers in a factory.
 */
package com.selrono.oneapp.domain.users;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.analytics.AnalyticsService;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignIn2FAUseCase_Factory implements Factory<SignIn2FAUseCase> {
  private final Provider<UserRepository> repositoryProvider;

  private final Provider<SettingsRepository> settingsProvider;

  /**
   * Supplies the analytics service, a dependency no other factory in this package takes.
   */
  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * The five providers are stored in constructor-argument order, and none is called here, so
   * construction triggers no lookups.
   */
  public SignIn2FAUseCase_Factory(Provider<UserRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Evaluates the providers left to right (user repository, settings, analytics, interceptor,
   * dispatchers) and returns a new use case each call, with no instance reused.
   */
  @Override
  public SignIn2FAUseCase get() {
    return newInstance(repositoryProvider.get(), settingsProvider.get(), analyticsServiceProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static SignIn2FAUseCase_Factory create(Provider<UserRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new SignIn2FAUseCase_Factory(repositoryProvider, settingsProvider, analyticsServiceProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * The parameter order must mirror the SignIn2FAUseCase constructor. Because all five types
   * differ, a misordered argument fails to compile rather than wiring the wrong dependency.
   */
  public static SignIn2FAUseCase newInstance(UserRepository repository,
      SettingsRepository settingsRepository, AnalyticsService analyticsService,
      ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new SignIn2FAUseCase(repository, settingsRepository, analyticsService, errorInterceptor, dispatchers);
  }
}
