/*
 * Supplies HubCheckWifiConnectionUseCase instances to Dagger from a Wi-Fi networks repository, an
 * error interceptor and dispatchers, all read from providers when get is called. No credential
 * store is passed in. create builds the factory, and newInstance builds the use case from given
 * objects.
 */
package com.selrono.oneapp.domain.wifi;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HubCheckWifiConnectionUseCase_Factory implements Factory<HubCheckWifiConnectionUseCase> {
  private final Provider<WifiNetworksRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Provider references are stored untouched, so a null provider leads to a NullPointerException
   * on the first get.
   */
  public HubCheckWifiConnectionUseCase_Factory(Provider<WifiNetworksRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public HubCheckWifiConnectionUseCase get() {
    // Returns a fresh use case per call, with the providers queried repository first.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static HubCheckWifiConnectionUseCase_Factory create(
      Provider<WifiNetworksRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new HubCheckWifiConnectionUseCase_Factory(repositoryProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * Arguments go straight to the constructor in the same order.
   */
  public static HubCheckWifiConnectionUseCase newInstance(WifiNetworksRepository repository,
      ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new HubCheckWifiConnectionUseCase(repository, errorInterceptor, dispatchers);
  }
}
