/*
 * Supplies ClearUserLocationUseCase instances. Unlike most location factories here, it takes a
 * settings repository instead of a location repository, along with an error interceptor and
 * dispatchers. Each dependency stays behind a Provider until get resolves it and passes it to
 * newInstance.
 */
package com.selrono.oneapp.domain.locations;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearUserLocationUseCase_Factory implements Factory<ClearUserLocationUseCase> {
  private final Provider<SettingsRepository> settingsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public ClearUserLocationUseCase_Factory(Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.settingsProvider = settingsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ClearUserLocationUseCase get() {
    // Settings are resolved first, then the interceptor, then the dispatchers, following Java's
    // left-to-right argument order. The use case is new on every call.
    return newInstance(settingsProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static ClearUserLocationUseCase_Factory create(
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new ClearUserLocationUseCase_Factory(settingsProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * Offers a direct path for callers that already hold the three dependencies. It applies no
   * checks and forwards them unchanged to the constructor.
   */
  public static ClearUserLocationUseCase newInstance(SettingsRepository settings,
      ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new ClearUserLocationUseCase(settings, errorInterceptor, dispatchers);
  }
}
