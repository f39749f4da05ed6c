/*
 * Supplies UpdatePreferredVideoQualityUseCase instances through Dagger's Factory interface, using
 * providers for a settings repository, an error interceptor and app dispatchers. Creation is
 * deferred: the providers are only kept at construction and are read when get() is called, which
 * passes their values to newInstance.
 */
package com.selrono.oneapp.domain.devices.camera;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePreferredVideoQualityUseCase_Factory implements Factory<UpdatePreferredVideoQualityUseCase> {
  private final Provider<SettingsRepository> settingsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * No provider is null-checked here, so a null one surfaces as a NullPointerException only on the
   * first get().
   */
  public UpdatePreferredVideoQualityUseCase_Factory(Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.settingsProvider = settingsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public UpdatePreferredVideoQualityUseCase get() {
    // Every call resolves all three providers anew and returns a new use case object. Reuse of the
    // dependencies depends on how each provider is scoped.
    return newInstance(settingsProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static UpdatePreferredVideoQualityUseCase_Factory create(
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new UpdatePreferredVideoQualityUseCase_Factory(settingsProvider, errorInterceptorProvider, dispatchersProvider);
  }

  public static UpdatePreferredVideoQualityUseCase newInstance(SettingsRepository settings,
      ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new UpdatePreferredVideoQualityUseCase(settings, errorInterceptor, dispatchers);
  }
}
