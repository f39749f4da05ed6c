/*
 * Supplies ObserveWifiNetworksFromDeviceUseCase instances to Dagger. Each get reads a Wi-Fi
 * networks repository, an error interceptor and dispatchers from providers and builds the use
 * case. create produces the factory for the graph, and newInstance builds directly from supplied
 * objects.
 */
package com.selrono.oneapp.domain.wifi;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveWifiNetworksFromDeviceUseCase_Factory implements Factory<ObserveWifiNetworksFromDeviceUseCase> {
  private final Provider<WifiNetworksRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Stores providers only, so failures in resolving them appear at get time, not here.
   */
  public ObserveWifiNetworksFromDeviceUseCase_Factory(Provider<WifiNetworksRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ObserveWifiNetworksFromDeviceUseCase get() {
    // Builds a new use case per call, with the repository resolved first and the dispatchers last.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static ObserveWifiNetworksFromDeviceUseCase_Factory create(
      Provider<WifiNetworksRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new ObserveWifiNetworksFromDeviceUseCase_Factory(repositoryProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * The single constructor call site for both get and direct callers.
   */
  public static ObserveWifiNetworksFromDeviceUseCase newInstance(
      WifiNetworksRepository repository, ErrorInterceptor errorInterceptor,
      AppDispatchers dispatchers) {
    return new ObserveWifiNetworksFromDeviceUseCase(repository, errorInterceptor, dispatchers);
  }
}
