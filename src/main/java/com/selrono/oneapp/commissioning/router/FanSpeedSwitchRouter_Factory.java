/*
 * Supplies FanSpeedSwitchRouter objects from the same five dependencies that CReachRouter_Factory
 * uses: Bluetooth, location and Wi-Fi helpers, the firmware-update check and Wi-Fi credential
 * retrieval. Construction and create only keep the providers. Every get() call asks each provider
 * once and passes the results through newInstance, so callers get a new router per call, while the
 * helpers it holds may or may not be shared depending on each provider's binding.
 */
package com.selrono.oneapp.commissioning.router;

import com.selrono.oneapp.commissioning.communication.BluetoothHelper;
import com.selrono.oneapp.commissioning.communication.LocationHelper;
import com.selrono.oneapp.commissioning.communication.WifiHelper;
import com.selrono.oneapp.domain.firmware.HasFirmwareUpdatesUseCase;
import com.selrono.oneapp.domain.wifi.RetrieveWifiCredentialsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FanSpeedSwitchRouter_Factory implements Factory<FanSpeedSwitchRouter> {
  private final Provider<BluetoothHelper> bluetoothHelperProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<WifiHelper> wifiHelperProvider;

  private final Provider<HasFirmwareUpdatesUseCase> hasFirmwareUpdatesUseCaseProvider;

  private final Provider<RetrieveWifiCredentialsUseCase> retrieveWifiCredentialsUseCaseProvider;

  public FanSpeedSwitchRouter_Factory(Provider<BluetoothHelper> bluetoothHelperProvider,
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
   * Arguments are evaluated left to right, so the Bluetooth helper is requested first and
   * credential retrieval last. A provider that throws stops the ones after it, and no router is
   * returned.
   */
  @Override
  public FanSpeedSwitchRouter get() {
    return newInstance(bluetoothHelperProvider.get(), locationHelperProvider.get(), wifiHelperProvider.get(), hasFirmwareUpdatesUseCaseProvider.get(), retrieveWifiCredentialsUseCaseProvider.get());
  }

  /**
   * Static twin of the constructor; no provider is called here.
   */
  public static FanSpeedSwitchRouter_Factory create(Provider<BluetoothHelper> bluetoothHelperProvider,
      Provider<LocationHelper> locationHelperProvider, Provider<WifiHelper> wifiHelperProvider,
      Provider<HasFirmwareUpdatesUseCase> hasFirmwareUpdatesUseCaseProvider,
      Provider<RetrieveWifiCredentialsUseCase> retrieveWifiCredentialsUseCaseProvider) {
    return new FanSpeedSwitchRouter_Factory(bluetoothHelperProvider, locationHelperProvider, wifiHelperProvider, hasFirmwareUpdatesUseCaseProvider, retrieveWifiCredentialsUseCaseProvider);
  }

  /**
   * Shared by get() and by direct callers that already hold the dependencies. Each value goes
   * straight to FanSpeedSwitchRouter in this order, with no null checks and no copying.
   */
  public static FanSpeedSwitchRouter newInstance(BluetoothHelper bluetoothHelper,
      LocationHelper locationHelper, WifiHelper wifiHelper,
      HasFirmwareUpdatesUseCase hasFirmwareUpdatesUseCase,
      RetrieveWifiCredentialsUseCase retrieveWifiCredentialsUseCase) {
    return new FanSpeedSwitchRouter(bluetoothHelper, locationHelper, wifiHelper, hasFirmwareUpdatesUseCase, retrieveWifiCredentialsUseCase);
  }
}
