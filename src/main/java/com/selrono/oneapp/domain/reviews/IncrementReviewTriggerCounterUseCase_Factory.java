/*
 * Produces IncrementReviewTriggerCounterUseCase objects for Dagger, wiring in the settings
 * repository together with the error interceptor and dispatchers. create builds the factory around
 * three providers, and get pulls one value from each and delegates to newInstance, which runs the
 * constructor.
 */
package com.selrono.oneapp.domain.reviews;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncrementReviewTriggerCounterUseCase_Factory implements Factory<IncrementReviewTriggerCounterUseCase> {
  private final Provider<SettingsRepository> settingsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Keeps the providers unresolved, so creating the factory touches no settings storage or
   * dispatcher.
   */
  public IncrementReviewTriggerCounterUseCase_Factory(Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.settingsProvider = settingsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public IncrementReviewTriggerCounterUseCase get() {
    // Builds a fresh use case per call; the settings provider is asked first, then the
    // interceptor, then the dispatchers, following Java's left-to-right argument evaluation.
    return newInstance(settingsProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static IncrementReviewTriggerCounterUseCase_Factory create(
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new IncrementReviewTriggerCounterUseCase_Factory(settingsProvider, errorInterceptorProvider, dispatchersProvider);
  }

  public static IncrementReviewTriggerCounterUseCase newInstance(SettingsRepository settings,
      ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new IncrementReviewTriggerCounterUseCase(settings, errorInterceptor, dispatchers);
  }
}
