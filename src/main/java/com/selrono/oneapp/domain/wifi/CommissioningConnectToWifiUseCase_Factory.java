/*
 * Supplies CommissioningConnectToWifiUseCase instances to Dagger, pairing a Wi-Fi networks
 * repository and a Wi-Fi credential store with an error interceptor and dispatchers. Each get
 * pulls all four from providers and calls the use case constructor. create wires the factory, and
 * newInstance takes the dependencies directly.
 */
package com.selrono.oneapp.domain.wifi;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommissioningConnectToWifiUseCase_Factory implements Factory<CommissioningConnectToWifiUseCase> {
  private final Provider<WifiNetworksRepository> repositoryProvider;

  /**
   * The credential store provider is resolved independently of the repository provider.
   */
  private final Provider<WifiCredentialStore> storeProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public CommissioningConnectToWifiUseCase_Factory(
      Provider<WifiNetworksRepository> repositoryProvider, Provider<WifiCredentialStore> storeProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public CommissioningConnectToWifiUseCase get() {
    // Builds a new use case per call, resolving the repository, store, error interceptor and
    // dispatchers in that order.
    return newInstance(repositoryProvider.get(), storeProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static CommissioningConnectToWifiUseCase_Factory create(
      Provider<WifiNetworksRepository> repositoryProvider, Provider<WifiCredentialStore> storeProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new CommissioningConnectToWifiUseCase_Factory(repositoryProvider, storeProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * Parameter order mirrors the use case constructor, and each position has a distinct type, so a
   * misordered call does not compile.
   */
  public static CommissioningConnectToWifiUseCase newInstance(WifiNetworksRepository repository,
      WifiCredentialStore store, ErrorInterceptor errorInterceptor,
      AppDispatchers dispatchers) {
    return new CommissioningConnectToWifiUseCase(repository, store, errorInterceptor, dispatchers);
  }
}
