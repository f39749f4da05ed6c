/*
 * Assembles CreateLocationUseCase from five injected dependencies: a location repository, an
 * analytics service, a settings repository, an error interceptor and dispatchers. The five
 * providers are stored in the order the constructor receives them. On each call, get resolves all
 * five before handing them to newInstance, which invokes the use case constructor in that same
 * order. create is a static way to build the factory from the same providers.
 */
package com.selrono.oneapp.domain.locations;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.analytics.AnalyticsService;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateLocationUseCase_Factory implements Factory<CreateLocationUseCase> {
  private final Provider<LocationRepository> repositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<SettingsRepository> settingsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public CreateLocationUseCase_Factory(Provider<LocationRepository> repositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.settingsProvider = settingsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public CreateLocationUseCase get() {
    // All five providers are called on every request. If any provider throws, construction stops
    // and the exception reaches the caller of get.
    return newInstance(repositoryProvider.get(), analyticsServiceProvider.get(), settingsProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static CreateLocationUseCase_Factory create(Provider<LocationRepository> repositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new CreateLocationUseCase_Factory(repositoryProvider, analyticsServiceProvider, settingsProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * The parameter order here must stay aligned with the CreateLocationUseCase constructor and with
   * the call in get.
   */
  public static CreateLocationUseCase newInstance(LocationRepository repository,
      AnalyticsService analyticsService, SettingsRepository settings,
      ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new CreateLocationUseCase(repository, analyticsService, settings, errorInterceptor, dispatchers);
  }
}
