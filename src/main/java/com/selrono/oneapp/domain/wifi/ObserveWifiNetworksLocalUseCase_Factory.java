/*
 * Supplies ObserveWifiNetworksLocalUseCase instances to Dagger from a Wi-Fi networks repository,
 * an error interceptor and dispatchers, read from providers on each get. The factory keeps no
 * state beyond those providers. create wraps the constructor, and newInstance builds the use case
 * from given dependencies.
 */
package com.selrono.oneapp.domain.wifi;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveWifiNetworksLocalUseCase_Factory implements Factory<ObserveWifiNetworksLocalUseCase> {
  private final Provider<WifiNetworksRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * A null provider is not caught here and fails on the first get.
   */
  public ObserveWifiNetworksLocalUseCase_Factory(Provider<WifiNetworksRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ObserveWifiNetworksLocalUseCase get() {
    // Returns a distinct use case on every call. Dependencies are shared only if their providers
    // return the same object.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static ObserveWifiNetworksLocalUseCase_Factory create(
      Provider<WifiNetworksRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new ObserveWifiNetworksLocalUseCase_Factory(repositoryProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * Parameters follow the use case constructor order.
   */
  public static ObserveWifiNetworksLocalUseCase newInstance(
      WifiNetworksRepository repository, ErrorInterceptor errorInterceptor,
      AppDispatchers dispatchers) {
    return new ObserveWifiNetworksLocalUseCase(repository, errorInterceptor, dispatchers);
  }
}
