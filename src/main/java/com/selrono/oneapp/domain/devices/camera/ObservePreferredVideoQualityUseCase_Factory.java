/*
 * Builds ObservePreferredVideoQualityUseCase objects for Dagger from three javax.inject providers:
 * a settings repository, an error interceptor and app dispatchers. The constructor only stores the
 * providers, so nothing is resolved until get() runs. get() pulls one value from each provider and
 * hands them to newInstance in that fixed order.
 */
package com.selrono.oneapp.domain.devices.camera;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObservePreferredVideoQualityUseCase_Factory implements Factory<ObservePreferredVideoQualityUseCase> {
  private final Provider<SettingsRepository> settingsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public ObservePreferredVideoQualityUseCase_Factory(Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.settingsProvider = settingsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ObservePreferredVideoQualityUseCase get() {
    // Each call asks every provider again and builds a fresh use case, so whether the dependencies
    // are shared depends on each provider's own scoping. The arguments are evaluated left to
    // right.
    return newInstance(settingsProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static ObservePreferredVideoQualityUseCase_Factory create(
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new ObservePreferredVideoQualityUseCase_Factory(settingsProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * Passes the arguments straight to the constructor with no checks, so a null here reaches the
   * use case unchanged.
   */
  public static ObservePreferredVideoQualityUseCase newInstance(SettingsRepository settings,
      ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new ObservePreferredVideoQualityUseCase(settings, errorInterceptor, dispatchers);
  }
}
