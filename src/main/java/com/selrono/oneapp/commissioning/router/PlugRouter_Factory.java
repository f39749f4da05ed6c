/*
 * Builds PlugRouter objects from five providers: Bluetooth, location and Wi-Fi helpers, a
 * firmware-update check and a Wi-Fi credentials lookup. Unlike the motion-sensor and remote
 * factories, it also takes a WifiHelper. The constructor stores the providers unresolved. get()
 * reads each provider once per call and passes the values to newInstance, the single place the
 * PlugRouter constructor runs. create wraps the constructor statically, and newInstance can be
 * called directly with values already in hand.
 */
package com.selrono.oneapp.commissioning.router;

import com.selrono.oneapp.commissioning.communication.BluetoothHelper;
import com.selrono.oneapp.commissioning.communication.LocationHelper;
import com.selrono.oneapp.commissioning.communication.WifiHelper;
import com.selrono.oneapp.domain.firmware.HasFirmwareUpdatesUseCase;
import com.selrono.oneapp.domain.wifi.RetrieveWifiCredentialsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Lets a dependency graph request a PlugRouter by type, with the five dependencies wired through
 * stored providers.
 */
public final class PlugRouter_Factory implements Factory<PlugRouter> {
  private final Provider<BluetoothHelper> bluetoothHelperProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<WifiHelper> wifiHelperProvider;

  private final Provider<HasFirmwareUpdatesUseCase> hasFirmwareUpdatesUseCaseProvider;

  private final Provider<RetrieveWifiCredentialsUseCase> retrieveWifiCredentialsUseCaseProvider;

  /**
   * Nothing is resolved here, so building this factory has no side effect on the helpers or use
   * cases.
   */
  public PlugRouter_Factory(Provider<BluetoothHelper> bluetoothHelperProvider,
      Provider<LocationHelper> locationHelperProvider, Provider<WifiHelper> wifiHelperProvider,
      Provider<HasFirmwareUpdatesUseCase> hasFirmwareUpdatesUseCaseProvider,
      Provider<RetrieveWifiCredentialsUseCase> retrieveWifiCredentialsUseCaseProvider) {
    this.bluetoothHelperProvider = bluetoothHelperProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.wifiHelperProvider = wifiHelperProvider;
    this.hasFirmwareUpdatesUseCaseProvider = hasFirmwareUpdatesUseCaseProvider;
    this.retrieveWifiCredentialsUseCaseProvider = retrieveWifiCredentialsUseCaseProvider;
  }

  @Override
  public PlugRouter get() {
    return newInstance(bluetoothHelperProvider.get(), locationHelperProvider.get(), wifiHelperProvider.get(), hasFirmwareUpdatesUseCaseProvider.get(), retrieveWifiCredentialsUseCaseProvider.get());
  }

  /**
   * Equivalent to the public constructor; it gives a static entry point with the same five
   * providers in the same order.
   */
  public static PlugRouter_Factory create(Provider<BluetoothHelper> bluetoothHelperProvider,
      Provider<LocationHelper> locationHelperProvider, Provider<WifiHelper> wifiHelperProvider,
      Provider<HasFirmwareUpdatesUseCase> hasFirmwareUpdatesUseCaseProvider,
      Provider<RetrieveWifiCredentialsUseCase> retrieveWifiCredentialsUseCaseProvider) {
    return new PlugRouter_Factory(bluetoothHelperProvider, locationHelperProvider, wifiHelperProvider, hasFirmwareUpdatesUseCaseProvider, retrieveWifiCredentialsUseCaseProvider);
  }

  /**
   * Skips the providers. The wifiHelper sits third, between the location helper and the firmware
   * check, matching the constructor.
   */
  public static PlugRouter newInstance(BluetoothHelper bluetoothHelper,
      LocationHelper locationHelper, WifiHelper wifiHelper,
      HasFirmwareUpdatesUseCase hasFirmwareUpdatesUseCase,
      RetrieveWifiCredentialsUseCase retrieveWifiCredentialsUseCase) {
    return new PlugRouter(bluetoothHelper, locationHelper, wifiHelper, hasFirmwareUpdatesUseCase, retrieveWifiCredentialsUseCase);
  }
}
