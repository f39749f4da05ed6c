/*
 * Supplies ConnectToWifiUseCase instances to Dagger with the same four dependencies as the
 * commissioning variant: a Wi-Fi networks repository, a credential store, an error interceptor and
 * dispatchers. Providers are read on each get. create serves wiring-time construction and
 * newInstance serves direct construction.
 */
package com.selrono.oneapp.domain.wifi;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectToWifiUseCase_Factory implements Factory<ConnectToWifiUseCase> {
  private final Provider<WifiNetworksRepository> repositoryProvider;

  private final Provider<WifiCredentialStore> storeProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Only keeps references, and the providers are not invoked until get.
   */
  public ConnectToWifiUseCase_Factory(Provider<WifiNetworksRepository> repositoryProvider,
      Provider<WifiCredentialStore> storeProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ConnectToWifiUseCase get() {
    // Every call yields a distinct ConnectToWifiUseCase. Any sharing of the repository or store
    // between instances depends on how their providers are scoped.
    return newInstance(repositoryProvider.get(), storeProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static ConnectToWifiUseCase_Factory create(Provider<WifiNetworksRepository> repositoryProvider,
      Provider<WifiCredentialStore> storeProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new ConnectToWifiUseCase_Factory(repositoryProvider, storeProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * Shared by get and direct callers, so this is the single place the constructor is invoked.
   */
  public static ConnectToWifiUseCase newInstance(WifiNetworksRepository repository,
      WifiCredentialStore store, ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new ConnectToWifiUseCase(repository, store, errorInterceptor, dispatchers);
  }
}
