/*
 * Assembles RealWifiNetworksRepository from two sources, a GEWifiNetworksDataSource and an
 * ObservableWifiDataSource, each held as a provider. get resolves both and hands them to
 * newInstance, which calls the constructor with them in that order.
 */
package com.selrono.oneapp.data.wifi;

import com.selrono.oneapp.data.wifi.ge.GEWifiNetworksDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealWifiNetworksRepository_Factory implements Factory<RealWifiNetworksRepository> {
  private final Provider<GEWifiNetworksDataSource> geDataSourceProvider;

  private final Provider<ObservableWifiDataSource> wifiDataSourceProvider;

  public RealWifiNetworksRepository_Factory(
      Provider<GEWifiNetworksDataSource> geDataSourceProvider,
      Provider<ObservableWifiDataSource> wifiDataSourceProvider) {
    this.geDataSourceProvider = geDataSourceProvider;
    this.wifiDataSourceProvider = wifiDataSourceProvider;
  }

  @Override
  public RealWifiNetworksRepository get() {
    // The GE source is requested before the observable Wi-Fi source. If the first provider throws,
    // the second is never asked, and each call builds a separate repository.
    return newInstance(geDataSourceProvider.get(), wifiDataSourceProvider.get());
  }

  public static RealWifiNetworksRepository_Factory create(
      Provider<GEWifiNetworksDataSource> geDataSourceProvider,
      Provider<ObservableWifiDataSource> wifiDataSourceProvider) {
    return new RealWifiNetworksRepository_Factory(geDataSourceProvider, wifiDataSourceProvider);
  }

  public static RealWifiNetworksRepository newInstance(GEWifiNetworksDataSource geDataSource,
      ObservableWifiDataSource wifiDataSource) {
    return new RealWifiNetworksRepository(geDataSource, wifiDataSource);
  }
}
