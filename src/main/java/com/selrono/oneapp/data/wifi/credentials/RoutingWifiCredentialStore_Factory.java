/*
 * Creates RoutingWifiCredentialStore from a real and a demo WifiCredentialStore and a
 * DemoRepository router, each supplied through a provider. get resolves them in the order real,
 * demo, router, and newInstance passes them straight to the constructor.
 */
package com.selrono.oneapp.data.wifi.credentials;

import com.selrono.oneapp.domain.demo.DemoRepository;
import com.selrono.oneapp.domain.wifi.WifiCredentialStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoutingWifiCredentialStore_Factory implements Factory<RoutingWifiCredentialStore> {
  private final Provider<WifiCredentialStore> realProvider;

  private final Provider<WifiCredentialStore> demoProvider;

  private final Provider<DemoRepository> routerProvider;

  public RoutingWifiCredentialStore_Factory(Provider<WifiCredentialStore> realProvider,
      Provider<WifiCredentialStore> demoProvider, Provider<DemoRepository> routerProvider) {
    this.realProvider = realProvider;
    this.demoProvider = demoProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public RoutingWifiCredentialStore get() {
    return newInstance(realProvider.get(), demoProvider.get(), routerProvider.get());
  }

  public static RoutingWifiCredentialStore_Factory create(
      Provider<WifiCredentialStore> realProvider, Provider<WifiCredentialStore> demoProvider,
      Provider<DemoRepository> routerProvider) {
    return new RoutingWifiCredentialStore_Factory(realProvider, demoProvider, routerProvider);
  }

  public static RoutingWifiCredentialStore newInstance(WifiCredentialStore real,
      WifiCredentialStore demo, DemoRepository router) {
    // The real and demo stores share a type, so the compiler cannot catch them being swapped.
    // Position alone decides which one lands in the constructor's first parameter.
    return new RoutingWifiCredentialStore(real, demo, router);
  }
}
