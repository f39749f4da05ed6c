/*
 * Builds ObserveDevicesUseCase instances from providers of the device repository, the settings
 * repository, an error interceptor and dispatchers. The factory holds the providers for its
 * lifetime and resolves them only when get is called. The results pass through newInstance to the
 * use case constructor, and create is a static alias for the constructor.
 */
package com.selrono.oneapp.domain.devices;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.devices.model.DeviceRepository;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveDevicesUseCase_Factory implements Factory<ObserveDevicesUseCase> {
  private final Provider<DeviceRepository> repositoryProvider;

  private final Provider<SettingsRepository> settingsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public ObserveDevicesUseCase_Factory(Provider<DeviceRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ObserveDevicesUseCase get() {
    // No caching happens here: each call asks every provider again and returns a new use case
    // built from what they give.
    return newInstance(repositoryProvider.get(), settingsProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static ObserveDevicesUseCase_Factory create(
      Provider<DeviceRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new ObserveDevicesUseCase_Factory(repositoryProvider, settingsProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * Can be used on its own when the four dependencies are already available, for example when
   * wiring by hand without providers.
   */
  public static ObserveDevicesUseCase newInstance(DeviceRepository repository,
      SettingsRepository settings, ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new ObserveDevicesUseCase(repository, settings, errorInterceptor, dispatchers);
  }
}
