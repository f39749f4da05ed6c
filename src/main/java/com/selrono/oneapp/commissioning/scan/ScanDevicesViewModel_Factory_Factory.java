/*
 * Builds ScanDevicesViewModel.Factory objects from four use-case providers. get() resolves each
 * provider once in a fixed order: scan, send-device-command, send-commissioning-command, observe.
 * It then passes the results to newInstance, which hands them to the Factory constructor in the
 * same order. Nothing is cached, so each get() builds a fresh Factory and asks every provider
 * again. Whether the use cases are shared therefore depends on the providers themselves.
 */
package com.selrono.oneapp.commissioning.scan;

import com.selrono.oneapp.domain.commissioning.ScanDevicesUseCase;
import com.selrono.oneapp.domain.commissioning.SendCommissioningDeviceCommandUseCase;
import com.selrono.oneapp.domain.devices.ObserveDevicesUseCase;
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanDevicesViewModel_Factory_Factory implements Factory<ScanDevicesViewModel.Factory> {
  private final Provider<ScanDevicesUseCase> scanDevicesUseCaseProvider;

  private final Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider;

  private final Provider<SendCommissioningDeviceCommandUseCase> sendCommissioningDeviceCommandUseCaseProvider;

  private final Provider<ObserveDevicesUseCase> observeDevicesUseCaseProvider;

  public ScanDevicesViewModel_Factory_Factory(
      Provider<ScanDevicesUseCase> scanDevicesUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider,
      Provider<SendCommissioningDeviceCommandUseCase> sendCommissioningDeviceCommandUseCaseProvider,
      Provider<ObserveDevicesUseCase> observeDevicesUseCaseProvider) {
    this.scanDevicesUseCaseProvider = scanDevicesUseCaseProvider;
    this.sendDeviceCommandUseCaseProvider = sendDeviceCommandUseCaseProvider;
    this.sendCommissioningDeviceCommandUseCaseProvider = sendCommissioningDeviceCommandUseCaseProvider;
    this.observeDevicesUseCaseProvider = observeDevicesUseCaseProvider;
  }

  @Override
  public ScanDevicesViewModel.Factory get() {
    // The arguments must follow newInstance's parameter order; because all four types differ, a
    // swapped pair fails to compile rather than miswiring.
    return newInstance(scanDevicesUseCaseProvider.get(), sendDeviceCommandUseCaseProvider.get(), sendCommissioningDeviceCommandUseCaseProvider.get(), observeDevicesUseCaseProvider.get());
  }

  /**
   * Only wires the providers; no use case is fetched until get() runs.
   */
  public static ScanDevicesViewModel_Factory_Factory create(
      Provider<ScanDevicesUseCase> scanDevicesUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider,
      Provider<SendCommissioningDeviceCommandUseCase> sendCommissioningDeviceCommandUseCaseProvider,
      Provider<ObserveDevicesUseCase> observeDevicesUseCaseProvider) {
    return new ScanDevicesViewModel_Factory_Factory(scanDevicesUseCaseProvider, sendDeviceCommandUseCaseProvider, sendCommissioningDeviceCommandUseCaseProvider, observeDevicesUseCaseProvider);
  }

  /**
   * Static, so code that already holds the four use cases can build a Factory without any
   * providers.
   */
  public static ScanDevicesViewModel.Factory newInstance(ScanDevicesUseCase sduc,
      SendDeviceCommandUseCase sdcuc, SendCommissioningDeviceCommandUseCase scdcuc,
      ObserveDevicesUseCase oduc) {
    return new ScanDevicesViewModel.Factory(sduc, sdcuc, scdcuc, oduc);
  }
}
