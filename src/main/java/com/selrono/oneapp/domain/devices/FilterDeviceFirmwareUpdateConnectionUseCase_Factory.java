/*
 * Creates FilterDeviceFirmwareUpdateConnectionUseCase objects from providers of a firmware
 * repository, the settings repository, an error interceptor and dispatchers. The providers are
 * captured once at construction. Each get call then resolves them and passes the results through
 * newInstance, the single place that invokes the use case constructor. create gives a static way
 * to build the factory with the same four providers.
 */
package com.selrono.oneapp.domain.devices;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.firmware.FirmwareRepository;
import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterDeviceFirmwareUpdateConnectionUseCase_Factory implements Factory<FilterDeviceFirmwareUpdateConnectionUseCase> {
  private final Provider<FirmwareRepository> firmwareRepositoryProvider;

  private final Provider<SettingsRepository> settingsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Stores the four providers unchanged and resolves none of them, so building the factory does
   * not create any dependency.
   */
  public FilterDeviceFirmwareUpdateConnectionUseCase_Factory(
      Provider<FirmwareRepository> firmwareRepositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.firmwareRepositoryProvider = firmwareRepositoryProvider;
    this.settingsProvider = settingsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public FilterDeviceFirmwareUpdateConnectionUseCase get() {
    // Arguments are resolved left to right in the constructor's order (firmware, settings,
    // interceptor, dispatchers), and each call returns a fresh use case.
    return newInstance(firmwareRepositoryProvider.get(), settingsProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static FilterDeviceFirmwareUpdateConnectionUseCase_Factory create(
      Provider<FirmwareRepository> firmwareRepositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new FilterDeviceFirmwareUpdateConnectionUseCase_Factory(firmwareRepositoryProvider, settingsProvider, errorInterceptorProvider, dispatchersProvider);
  }

  public static FilterDeviceFirmwareUpdateConnectionUseCase newInstance(
      FirmwareRepository firmwareRepository, SettingsRepository settings,
      ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new FilterDeviceFirmwareUpdateConnectionUseCase(firmwareRepository, settings, errorInterceptor, dispatchers);
  }
}
