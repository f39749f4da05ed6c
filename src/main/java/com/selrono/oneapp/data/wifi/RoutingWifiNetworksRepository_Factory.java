/*
 * Creates RoutingWifiNetworksRepository from a real and a demo WifiNetworksRepository plus a
 * DemoRepository named router. The two repositories share one type, so only their position tells
 * them apart. get resolves real, then demo, then router, and newInstance passes them to the
 * constructor in that same order.
 */
package com.selrono.oneapp.data.wifi;

import com.selrono.oneapp.domain.demo.DemoRepository;
import com.selrono.oneapp.domain.wifi.WifiNetworksRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoutingWifiNetworksRepository_Factory implements Factory<RoutingWifiNetworksRepository> {
  private final Provider<WifiNetworksRepository> realProvider;

  private final Provider<WifiNetworksRepository> demoProvider;

  private final Provider<DemoRepository> routerProvider;

  public RoutingWifiNetworksRepository_Factory(Provider<WifiNetworksRepository> realProvider,
      Provider<WifiNetworksRepository> demoProvider, Provider<DemoRepository> routerProvider) {
    this.realProvider = realProvider;
    this.demoProvider = demoProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public RoutingWifiNetworksRepository get() {
    return newInstance(realProvider.get(), demoProvider.get(), routerProvider.get());
  }

  public static RoutingWifiNetworksRepository_Factory create(
      Provider<WifiNetworksRepository> realProvider,
      Provider<WifiNetworksRepository> demoProvider, Provider<DemoRepository> routerProvider) {
    return new RoutingWifiNetworksRepository_Factory(realProvider, demoProvider, routerProvider);
  }

  /**
   * Because real and demo have the same type, swapping them here or in get would still compile, so
   * keep the order real, demo, router.
   */
  public static RoutingWifiNetworksRepository newInstance(WifiNetworksRepository real,
      WifiNetworksRepository demo, DemoRepository router) {
    return new RoutingWifiNetworksRepository(real, demo, router);
  }
}
