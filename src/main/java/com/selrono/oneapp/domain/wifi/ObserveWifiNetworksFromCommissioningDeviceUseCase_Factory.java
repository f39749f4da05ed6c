/*
 * Supplies ObserveWifiNetworksFromCommissioningDeviceUseCase instances to Dagger from a Wi-Fi
 * networks repository, an error interceptor and dispatchers. The providers are held from creation
 * and asked for values on every get, which then calls the use case constructor. newInstance does
 * the same construction without providers, and create is the static counterpart of the
 * constructor.
 */
package com.selrono.oneapp.domain.wifi;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveWifiNetworksFromCommissioningDeviceUseCase_Factory implements Factory<ObserveWifiNetworksFromCommissioningDeviceUseCase> {
  private final Provider<WifiNetworksRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Assigns the three providers without calling them.
   */
  public ObserveWifiNetworksFromCommissioningDeviceUseCase_Factory(
      Provider<WifiNetworksRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ObserveWifiNetworksFromCommissioningDeviceUseCase get() {
    // No instance is remembered between calls, so each request produces a new use case.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static ObserveWifiNetworksFromCommissioningDeviceUseCase_Factory create(
      Provider<WifiNetworksRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new ObserveWifiNetworksFromCommissioningDeviceUseCase_Factory(repositoryProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * Takes dependencies positionally, in the order the constructor declares them.
   */
  public static ObserveWifiNetworksFromCommissioningDeviceUseCase newInstance(
      WifiNetworksRepository repository, ErrorInterceptor errorInterceptor,
      AppDispatchers dispatchers) {
    return new ObserveWifiNetworksFromCommissioningDeviceUseCase(repository, errorInterceptor, dispatchers);
  }
}
