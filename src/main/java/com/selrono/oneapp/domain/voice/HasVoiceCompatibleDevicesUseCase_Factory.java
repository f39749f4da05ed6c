/*
 * Supplies HasVoiceCompatibleDevicesUseCase instances to Dagger by combining a device repository,
 * a settings repository, an error interceptor and dispatchers. Each comes from its own provider
 * when get runs. create wires the factory once, and newInstance accepts the four dependencies
 * directly.
 */
package com.selrono.oneapp.domain.voice;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.devices.model.DeviceRepository;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HasVoiceCompatibleDevicesUseCase_Factory implements Factory<HasVoiceCompatibleDevicesUseCase> {
  private final Provider<DeviceRepository> repositoryProvider;

  /**
   * Settings come from a different provider than devices, so the two repositories are resolved
   * independently.
   */
  private final Provider<SettingsRepository> settingsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Providers are stored as given, and a null one is only noticed when get dereferences it.
   */
  public HasVoiceCompatibleDevicesUseCase_Factory(Provider<DeviceRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public HasVoiceCompatibleDevicesUseCase get() {
    // The order of the provider calls matches the newInstance parameters: device repository,
    // settings, error interceptor, dispatchers.
    return newInstance(repositoryProvider.get(), settingsProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static HasVoiceCompatibleDevicesUseCase_Factory create(
      Provider<DeviceRepository> repositoryProvider, Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new HasVoiceCompatibleDevicesUseCase_Factory(repositoryProvider, settingsProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * Each call constructs a new use case, and the factory keeps no instance.
   */
  public static HasVoiceCompatibleDevicesUseCase newInstance(DeviceRepository repository,
      SettingsRepository settings, ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new HasVoiceCompatibleDevicesUseCase(repository, settings, errorInterceptor, dispatchers);
  }
}
