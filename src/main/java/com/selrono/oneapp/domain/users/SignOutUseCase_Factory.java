/*
 * Supplies SignOutUseCase instances to Dagger. Each get asks four providers for a user repository,
 * an analytics service, an error interceptor and dispatchers, then passes them to the use case
 * constructor. The create method wires the factory once, and newInstance takes ready dependencies
 * and skips the providers.
 */
package com.selrono.oneapp.domain.users;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.analytics.AnalyticsService;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignOutUseCase_Factory implements Factory<SignOutUseCase> {
  private final Provider<UserRepository> repositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Stores the providers without calling them, so a null provider fails with a
   * NullPointerException on the first get rather than here.
   */
  public SignOutUseCase_Factory(Provider<UserRepository> repositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SignOutUseCase get() {
    // Each call makes a new SignOutUseCase, querying the providers left to right. Whether its
    // dependencies are shared with other instances is up to the providers.
    return newInstance(repositoryProvider.get(), analyticsServiceProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static SignOutUseCase_Factory create(Provider<UserRepository> repositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new SignOutUseCase_Factory(repositoryProvider, analyticsServiceProvider, errorInterceptorProvider, dispatchersProvider);
  }

  public static SignOutUseCase newInstance(UserRepository repository,
      AnalyticsService analyticsService, ErrorInterceptor errorInterceptor,
      AppDispatchers dispatchers) {
    return new SignOutUseCase(repository, analyticsService, errorInterceptor, dispatchers);
  }
}
