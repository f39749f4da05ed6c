/*
 * Supplies RemoveWifiCredentialsUseCase instances to Dagger from a Wi-Fi credential store, an
 * error interceptor and dispatchers. Unlike the other Wi-Fi factories here, it takes no networks
 * repository. Providers are read on each get, create wraps the constructor, and newInstance
 * constructs from given objects.
 */
package com.selrono.oneapp.domain.wifi;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveWifiCredentialsUseCase_Factory implements Factory<RemoveWifiCredentialsUseCase> {
  private final Provider<WifiCredentialStore> storeProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Providers are stored without being called.
   */
  public RemoveWifiCredentialsUseCase_Factory(Provider<WifiCredentialStore> storeProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.storeProvider = storeProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public RemoveWifiCredentialsUseCase get() {
    // Resolves the store, error interceptor and dispatchers in that order and builds a new use
    // case each time.
    return newInstance(storeProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static RemoveWifiCredentialsUseCase_Factory create(
      Provider<WifiCredentialStore> storeProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new RemoveWifiCredentialsUseCase_Factory(storeProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * Same argument order as the use case constructor.
   */
  public static RemoveWifiCredentialsUseCase newInstance(WifiCredentialStore store,
      ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new RemoveWifiCredentialsUseCase(store, errorInterceptor, dispatchers);
  }
}
