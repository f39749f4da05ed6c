/*
 * Builds a SelectWifiNetworkViewModel.Factory from three Wi-Fi network use cases, each taken from
 * its own provider. get reads all three providers on every call and passes the results to
 * newInstance. Each call therefore yields a new factory, while the use cases may be shared
 * depending on provider scoping. create and newInstance are static shortcuts: the first wraps
 * providers, and the second skips them when the use cases are already at hand.
 */
package com.selrono.oneapp.wifi.select;

import com.selrono.oneapp.domain.wifi.ObserveWifiNetworksFromCommissioningDeviceUseCase;
import com.selrono.oneapp.domain.wifi.ObserveWifiNetworksFromDeviceUseCase;
import com.selrono.oneapp.domain.wifi.ObserveWifiNetworksLocalUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectWifiNetworkViewModel_Factory_Factory implements Factory<SelectWifiNetworkViewModel.Factory> {
  private final Provider<ObserveWifiNetworksFromDeviceUseCase> observeDeviceNetworksUseCaseProvider;

  private final Provider<ObserveWifiNetworksFromCommissioningDeviceUseCase> observeCommissioningDeviceNetworksUseCaseProvider;

  private final Provider<ObserveWifiNetworksLocalUseCase> observeDeviceLocalNetworksUseCaseProvider;

  public SelectWifiNetworkViewModel_Factory_Factory(
      Provider<ObserveWifiNetworksFromDeviceUseCase> observeDeviceNetworksUseCaseProvider,
      Provider<ObserveWifiNetworksFromCommissioningDeviceUseCase> observeCommissioningDeviceNetworksUseCaseProvider,
      Provider<ObserveWifiNetworksLocalUseCase> observeDeviceLocalNetworksUseCaseProvider) {
    this.observeDeviceNetworksUseCaseProvider = observeDeviceNetworksUseCaseProvider;
    this.observeCommissioningDeviceNetworksUseCaseProvider = observeCommissioningDeviceNetworksUseCaseProvider;
    this.observeDeviceLocalNetworksUseCaseProvider = observeDeviceLocalNetworksUseCaseProvider;
  }

  @Override
  public SelectWifiNetworkViewModel.Factory get() {
    // The three use cases have distinct types, so passing them to newInstance in the wrong order
    // would fail to compile rather than misroute them.
    return newInstance(observeDeviceNetworksUseCaseProvider.get(), observeCommissioningDeviceNetworksUseCaseProvider.get(), observeDeviceLocalNetworksUseCaseProvider.get());
  }

  public static SelectWifiNetworkViewModel_Factory_Factory create(
      Provider<ObserveWifiNetworksFromDeviceUseCase> observeDeviceNetworksUseCaseProvider,
      Provider<ObserveWifiNetworksFromCommissioningDeviceUseCase> observeCommissioningDeviceNetworksUseCaseProvider,
      Provider<ObserveWifiNetworksLocalUseCase> observeDeviceLocalNetworksUseCaseProvider) {
    return new SelectWifiNetworkViewModel_Factory_Factory(observeDeviceNetworksUseCaseProvider, observeCommissioningDeviceNetworksUseCaseProvider, observeDeviceLocalNetworksUseCaseProvider);
  }

  /**
   * Argument order matches SelectWifiNetworkViewModel.Factory's constructor: device, then
   * commissioning device, then local networks.
   */
  public static SelectWifiNetworkViewModel.Factory newInstance(
      ObserveWifiNetworksFromDeviceUseCase observeDeviceNetworksUseCase,
      ObserveWifiNetworksFromCommissioningDeviceUseCase observeCommissioningDeviceNetworksUseCase,
      ObserveWifiNetworksLocalUseCase observeDeviceLocalNetworksUseCase) {
    return new SelectWifiNetworkViewModel.Factory(observeDeviceNetworksUseCase, observeCommissioningDeviceNetworksUseCase, observeDeviceLocalNetworksUseCase);
  }
}
