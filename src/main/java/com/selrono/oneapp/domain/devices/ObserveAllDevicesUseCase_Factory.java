/*
 * Builds ObserveAllDevicesUseCase objects from providers for the device repository, settings, the
 * error interceptor and dispatchers. get resolves the four providers when called and passes them
 * to newInstance, which runs the use case constructor. create builds the factory from the same
 * providers.
 */
package com.selrono.oneapp.domain.devices;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.devices.model.DeviceRepository;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveAllDevicesUseCase_Factory implements Factory<ObserveAllDevicesUseCase> {
  private final Provider<DeviceRepository> repositoryProvider;

  private final Provider<SettingsRepository> settingsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Keeps the providers as they are, with no null checks, so a null one fails only when get calls
   * it.
   */
  public ObserveAllDevicesUseCase_Factory(Provider<DeviceRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ObserveAllDevicesUseCase get() {
    // Every call fetches all four values again and returns a separate use case. State held inside
    // one use case is not seen by another unless the providers hand back shared objects.
    return newInstance(repositoryProvider.get(), settingsProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static ObserveAllDevicesUseCase_Factory create(
      Provider<DeviceRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new ObserveAllDevicesUseCase_Factory(repositoryProvider, settingsProvider, errorInterceptorProvider, dispatchersProvider);
  }

  public static ObserveAllDevicesUseCase newInstance(DeviceRepository repository,
      SettingsRepository settings, ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new ObserveAllDevicesUseCase(repository, settings, errorInterceptor, dispatchers);
  }
}
