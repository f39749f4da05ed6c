/*
 * Creates ScanDevicesUseCase objects, which need a SettingsRepository on top of the
 * CommissioningRepository, ErrorInterceptor and AppDispatchers. Four providers are captured at
 * construction, and get() resolves them and forwards them to newInstance, which calls the use case
 * constructor.
 */
package com.selrono.oneapp.domain.commissioning;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanDevicesUseCase_Factory implements Factory<ScanDevicesUseCase> {
  private final Provider<CommissioningRepository> repositoryProvider;

  /**
   * Feeds the second newInstance parameter, between the commissioning repository and the error
   * interceptor.
   */
  private final Provider<SettingsRepository> settingsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public ScanDevicesUseCase_Factory(Provider<CommissioningRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Resolves all four providers on every call, in field order, and returns a distinct use case
   * each time; a null or failing provider surfaces here rather than in create.
   */
  @Override
  public ScanDevicesUseCase get() {
    return newInstance(repositoryProvider.get(), settingsProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static ScanDevicesUseCase_Factory create(Provider<CommissioningRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new ScanDevicesUseCase_Factory(repositoryProvider, settingsProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build the use case without any
   * providers.
   */
  public static ScanDevicesUseCase newInstance(CommissioningRepository repository,
      SettingsRepository settingsRepository, ErrorInterceptor errorInterceptor,
      AppDispatchers dispatchers) {
    return new ScanDevicesUseCase(repository, settingsRepository, errorInterceptor, dispatchers);
  }
}
