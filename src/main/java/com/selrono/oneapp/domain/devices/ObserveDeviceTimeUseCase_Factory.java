/*
 * Supplies ObserveDeviceTimeUseCase instances wired to a device repository, the settings
 * repository, an error interceptor and dispatchers, each reached through a provider. Construction
 * only records the providers. get resolves them in order and forwards the values to newInstance,
 * which can also be called directly when the dependencies are already in hand.
 */
package com.selrono.oneapp.domain.devices;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.devices.model.DeviceRepository;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveDeviceTimeUseCase_Factory implements Factory<ObserveDeviceTimeUseCase> {
  private final Provider<DeviceRepository> repositoryProvider;

  private final Provider<SettingsRepository> settingsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public ObserveDeviceTimeUseCase_Factory(Provider<DeviceRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ObserveDeviceTimeUseCase get() {
    // Resolves the providers in repository, settings, interceptor, dispatchers order, which
    // matches the parameter order of newInstance, and yields a new use case on every call.
    return newInstance(repositoryProvider.get(), settingsProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static ObserveDeviceTimeUseCase_Factory create(
      Provider<DeviceRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new ObserveDeviceTimeUseCase_Factory(repositoryProvider, settingsProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * Builds the use case directly from ready values, skipping the providers, with the same four
   * arguments in the same order that get uses.
   */
  public static ObserveDeviceTimeUseCase newInstance(DeviceRepository repository,
      SettingsRepository settings, ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new ObserveDeviceTimeUseCase(repository, settings, errorInterceptor, dispatchers);
  }
}
