/*
 * Provides ReviewRequestedUseCase objects to Dagger from a settings repository, an error
 * interceptor and dispatchers. Wiring obtains the factory through create and later calls get. get
 * forwards the resolved values to newInstance, the single place the constructor is invoked.
 */
package com.selrono.oneapp.domain.reviews;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewRequestedUseCase_Factory implements Factory<ReviewRequestedUseCase> {
  private final Provider<SettingsRepository> settingsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Only assigns the fields; dependency lookup waits until get.
   */
  public ReviewRequestedUseCase_Factory(Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.settingsProvider = settingsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ReviewRequestedUseCase get() {
    // Each call resolves the three providers again and builds a separate use case instead of
    // reusing one.
    return newInstance(settingsProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static ReviewRequestedUseCase_Factory create(Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new ReviewRequestedUseCase_Factory(settingsProvider, errorInterceptorProvider, dispatchersProvider);
  }

  public static ReviewRequestedUseCase newInstance(SettingsRepository settings,
      ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    // Usable without Dagger when a caller already holds the three objects.
    return new ReviewRequestedUseCase(settings, errorInterceptor, dispatchers);
  }
}
