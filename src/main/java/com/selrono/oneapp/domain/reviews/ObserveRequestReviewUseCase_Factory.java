/*
 * Creates ObserveRequestReviewUseCase instances for Dagger, combining local settings with the
 * remote configuration repository, the error interceptor and the dispatchers. The factory holds
 * four providers from construction. get resolves each one and hands the values to newInstance,
 * which calls the use case constructor. create is the static entry through which wiring code
 * obtains the factory.
 */
package com.selrono.oneapp.domain.reviews;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.settings.RemoteConfigRepository;
import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveRequestReviewUseCase_Factory implements Factory<ObserveRequestReviewUseCase> {
  private final Provider<SettingsRepository> settingsProvider;

  /**
   * Supplies the remote configuration repository, which reaches the use case as the second
   * constructor argument.
   */
  private final Provider<RemoteConfigRepository> remoteSettingsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public ObserveRequestReviewUseCase_Factory(Provider<SettingsRepository> settingsProvider,
      Provider<RemoteConfigRepository> remoteSettingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.settingsProvider = settingsProvider;
    this.remoteSettingsProvider = remoteSettingsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ObserveRequestReviewUseCase get() {
    // Every call yields a new use case and queries all four providers again, in the order
    // settings, remote config, interceptor, dispatchers.
    return newInstance(settingsProvider.get(), remoteSettingsProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static ObserveRequestReviewUseCase_Factory create(
      Provider<SettingsRepository> settingsProvider,
      Provider<RemoteConfigRepository> remoteSettingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new ObserveRequestReviewUseCase_Factory(settingsProvider, remoteSettingsProvider, errorInterceptorProvider, dispatchersProvider);
  }

  public static ObserveRequestReviewUseCase newInstance(SettingsRepository settings,
      RemoteConfigRepository remoteSettingsRepository, ErrorInterceptor errorInterceptor,
      AppDispatchers dispatchers) {
    // Passes settings before remote configuration, matching the constructor's parameter order.
    return new ObserveRequestReviewUseCase(settings, remoteSettingsRepository, errorInterceptor, dispatchers);
  }
}
