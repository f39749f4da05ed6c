/*
 * Supplies CReachRouter objects from five dependencies: Bluetooth, location and Wi-Fi helpers, the
 * firmware-update check and Wi-Fi credential retrieval. The constructor and create only store
 * providers, and nothing is resolved at that point. Each get() call asks all five providers again
 * and builds a new router through newInstance, so the static create and newInstance keep building
 * the factory separate from building a router.
 */
package com.selrono.oneapp.commissioning.router;

import com.selrono.oneapp.commissioning.communication.BluetoothHelper;
import com.selrono.oneapp.commissioning.communication.LocationHelper;
import com.selrono.oneapp.commissioning.communication.WifiHelper;
import com.selrono.oneapp.domain.firmware.HasFirmwareUpdatesUseCase;
import com.selrono.oneapp.domain.wifi.RetrieveWifiCredentialsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CReachRouter_Factory implements Factory<CReachRouter> {
  private final Provider<BluetoothHelper> bluetoothHelperProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<WifiHelper> wifiHelperProvider;

  private final Provider<HasFirmwareUpdatesUseCase> hasFirmwareUpdatesUseCaseProvider;

  private final Provider<RetrieveWifiCredentialsUseCase> retrieveWifiCredentialsUseCaseProvider;

  public CReachRouter_Factory(Provider<BluetoothHelper> bluetoothHelperProvider,
      Provider<LocationHelper> locationHelperProvider, Provider<WifiHelper> wifiHelperProvider,
      Provider<HasFirmwareUpdatesUseCase> hasFirmwareUpdatesUseCaseProvider,
      Provider<RetrieveWifiCredentialsUseCase> retrieveWifiCredentialsUseCaseProvider) {
    this.bluetoothHelperProvider = bluetoothHelperProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.wifiHelperProvider = wifiHelperProvider;
    this.hasFirmwareUpdatesUseCaseProvider = hasFirmwareUpdatesUseCaseProvider;
    this.retrieveWifiCredentialsUseCaseProvider = retrieveWifiCredentialsUseCaseProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers run in the order shown. If one
   * throws, the ones after it are not called and no router is built.
   */
  @Override
  public CReachRouter get() {
    return newInstance(bluetoothHelperProvider.get(), locationHelperProvider.get(), wifiHelperProvider.get(), hasFirmwareUpdatesUseCaseProvider.get(), retrieveWifiCredentialsUseCaseProvider.get());
  }

  /**
   * Equivalent to calling the constructor, and it resolves nothing.
   */
  public static CReachRouter_Factory create(Provider<BluetoothHelper> bluetoothHelperProvider,
      Provider<LocationHelper> locationHelperProvider, Provider<WifiHelper> wifiHelperProvider,
      Provider<HasFirmwareUpdatesUseCase> hasFirmwareUpdatesUseCaseProvider,
      Provider<RetrieveWifiCredentialsUseCase> retrieveWifiCredentialsUseCaseProvider) {
    return new CReachRouter_Factory(bluetoothHelperProvider, locationHelperProvider, wifiHelperProvider, hasFirmwareUpdatesUseCaseProvider, retrieveWifiCredentialsUseCaseProvider);
  }

  /**
   * Used by get(), and callable directly when the dependencies are already at hand. The arguments
   * go to the CReachRouter constructor in this exact order with no null checks.
   */
  public static CReachRouter newInstance(BluetoothHelper bluetoothHelper,
      LocationHelper locationHelper, WifiHelper wifiHelper,
      HasFirmwareUpdatesUseCase hasFirmwareUpdatesUseCase,
      RetrieveWifiCredentialsUseCase retrieveWifiCredentialsUseCase) {
    return new CReachRouter(bluetoothHelper, locationHelper, wifiHelper, hasFirmwareUpdatesUseCase, retrieveWifiCredentialsUseCase);
  }
}
