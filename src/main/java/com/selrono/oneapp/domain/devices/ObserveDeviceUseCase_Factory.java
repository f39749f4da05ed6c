/*
 * Creates ObserveDeviceUseCase objects from four providers: device repository, settings
 * repository, error interceptor and dispatchers. The stored providers are read only inside get,
 * which hands their values to newInstance. create offers the same construction as a static call.
 */
package com.selrono.oneapp.domain.devices;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.devices.model.DeviceRepository;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveDeviceUseCase_Factory implements Factory<ObserveDeviceUseCase> {
  private final Provider<DeviceRepository> repositoryProvider;

  private final Provider<SettingsRepository> settingsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Takes the providers in the same order that newInstance takes its values. They are stored
   * without being called, so creating the dependencies waits until get.
   */
  public ObserveDeviceUseCase_Factory(Provider<DeviceRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ObserveDeviceUseCase get() {
    // Each call produces a distinct use case, though its dependencies may be shared if their
    // providers return the same object every time.
    return newInstance(repositoryProvider.get(), settingsProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static ObserveDeviceUseCase_Factory create(Provider<DeviceRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new ObserveDeviceUseCase_Factory(repositoryProvider, settingsProvider, errorInterceptorProvider, dispatchersProvider);
  }

  public static ObserveDeviceUseCase newInstance(DeviceRepository repository,
      SettingsRepository settings, ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new ObserveDeviceUseCase(repository, settings, errorInterceptor, dispatchers);
  }
}
