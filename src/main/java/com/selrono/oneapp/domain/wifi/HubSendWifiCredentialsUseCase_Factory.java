/*
 * Supplies HubSendWifiCredentialsUseCase instances to Dagger. Each get resolves a Wi-Fi networks
 * repository, an error interceptor and dispatchers and passes them to the use case constructor.
 * create wires the factory once, and newInstance constructs the use case from dependencies the
 * caller already has.
 */
package com.selrono.oneapp.domain.wifi;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HubSendWifiCredentialsUseCase_Factory implements Factory<HubSendWifiCredentialsUseCase> {
  private final Provider<WifiNetworksRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * The constructor only assigns fields, so building the factory resolves none of the
   * dependencies.
   */
  public HubSendWifiCredentialsUseCase_Factory(Provider<WifiNetworksRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public HubSendWifiCredentialsUseCase get() {
    // Each call returns a new object, with the three providers called in parameter order.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static HubSendWifiCredentialsUseCase_Factory create(
      Provider<WifiNetworksRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new HubSendWifiCredentialsUseCase_Factory(repositoryProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * Keep this parameter list in step with the use case constructor, since get relies on this
   * method.
   */
  public static HubSendWifiCredentialsUseCase newInstance(WifiNetworksRepository repository,
      ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new HubSendWifiCredentialsUseCase(repository, errorInterceptor, dispatchers);
  }
}
