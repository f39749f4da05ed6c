/*
 * Builds ThermostatRouter objects from five providers: Bluetooth, location and Wi-Fi helpers, a
 * firmware-update check and a Wi-Fi credentials lookup. The constructor only records the
 * providers. get() reads each provider once per call and hands the results to newInstance, which
 * is where ThermostatRouter is actually constructed. create is a static route to the same factory,
 * and newInstance serves callers that already hold the five dependencies.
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
 * Lets a dependency graph ask for a ThermostatRouter by type, supplying its five dependencies
 * through stored providers.
 */
public final class ThermostatRouter_Factory implements Factory<ThermostatRouter> {
  private final Provider<BluetoothHelper> bluetoothHelperProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<WifiHelper> wifiHelperProvider;

  private final Provider<HasFirmwareUpdatesUseCase> hasFirmwareUpdatesUseCaseProvider;

  private final Provider<RetrieveWifiCredentialsUseCase> retrieveWifiCredentialsUseCaseProvider;

  /**
   * No provider is resolved here, so constructing the factory creates no helper.
   */
  public ThermostatRouter_Factory(Provider<BluetoothHelper> bluetoothHelperProvider,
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
  public ThermostatRouter get() {
    return newInstance(bluetoothHelperProvider.get(), locationHelperProvider.get(), wifiHelperProvider.get(), hasFirmwareUpdatesUseCaseProvider.get(), retrieveWifiCredentialsUseCaseProvider.get());
  }

  /**
   * Same result as the constructor, reachable without `new`.
   */
  public static ThermostatRouter_Factory create(Provider<BluetoothHelper> bluetoothHelperProvider,
      Provider<LocationHelper> locationHelperProvider, Provider<WifiHelper> wifiHelperProvider,
      Provider<HasFirmwareUpdatesUseCase> hasFirmwareUpdatesUseCaseProvider,
      Provider<RetrieveWifiCredentialsUseCase> retrieveWifiCredentialsUseCaseProvider) {
    return new ThermostatRouter_Factory(bluetoothHelperProvider, locationHelperProvider, wifiHelperProvider, hasFirmwareUpdatesUseCaseProvider, retrieveWifiCredentialsUseCaseProvider);
  }

  /**
   * The wifiHelper is the third argument, matching the ThermostatRouter constructor order.
   */
  public static ThermostatRouter newInstance(BluetoothHelper bluetoothHelper,
      LocationHelper locationHelper, WifiHelper wifiHelper,
      HasFirmwareUpdatesUseCase hasFirmwareUpdatesUseCase,
      RetrieveWifiCredentialsUseCase retrieveWifiCredentialsUseCase) {
    return new ThermostatRouter(bluetoothHelper, locationHelper, wifiHelper, hasFirmwareUpdatesUseCase, retrieveWifiCredentialsUseCase);
  }
}
