/*
 * Supplies FirmwareUpdatesViewModel.Factory objects that bundle five use cases. Three cover
 * fetching, observing and performing firmware updates, and two cover observing devices and
 * filtering them by firmware-update connection. The class only holds one provider per use case.
 * get() resolves all five and passes them to newInstance, which calls the Factory constructor with
 * the same order. create() is how the injection graph builds this class, and newInstance lets
 * other code build a Factory from use cases it already holds. Nothing is cached, so every get()
 * yields a distinct Factory.
 */
package com.selrono.oneapp.devices.firmware;

import com.selrono.oneapp.domain.devices.FilterDeviceFirmwareUpdateConnectionUseCase;
import com.selrono.oneapp.domain.devices.ObserveDevicesUseCase;
import com.selrono.oneapp.domain.firmware.FetchFirmwareUpdatesUseCase;
import com.selrono.oneapp.domain.firmware.ObserveAllFirmwareUpdatesUseCase;
import com.selrono.oneapp.domain.firmware.PerformUpdateFirmwareUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirmwareUpdatesViewModel_Factory_Factory implements Factory<FirmwareUpdatesViewModel.Factory> {
  private final Provider<FetchFirmwareUpdatesUseCase> fetchFirmwareUpdatesUseCaseProvider;

  private final Provider<ObserveAllFirmwareUpdatesUseCase> observeAllFirmwareUpdatesUseCaseProvider;

  private final Provider<PerformUpdateFirmwareUseCase> performUpdateFirmwareUseCaseProvider;

  private final Provider<ObserveDevicesUseCase> observeDevicesUseCaseProvider;

  private final Provider<FilterDeviceFirmwareUpdateConnectionUseCase> filterDeviceFirmwareUpdateConnectionUseCaseProvider;

  /**
   * The providers are only stored here and none is resolved. Creating any use case is therefore
   * postponed until get() runs.
   */
  public FirmwareUpdatesViewModel_Factory_Factory(
      Provider<FetchFirmwareUpdatesUseCase> fetchFirmwareUpdatesUseCaseProvider,
      Provider<ObserveAllFirmwareUpdatesUseCase> observeAllFirmwareUpdatesUseCaseProvider,
      Provider<PerformUpdateFirmwareUseCase> performUpdateFirmwareUseCaseProvider,
      Provider<ObserveDevicesUseCase> observeDevicesUseCaseProvider,
      Provider<FilterDeviceFirmwareUpdateConnectionUseCase> filterDeviceFirmwareUpdateConnectionUseCaseProvider) {
    this.fetchFirmwareUpdatesUseCaseProvider = fetchFirmwareUpdatesUseCaseProvider;
    this.observeAllFirmwareUpdatesUseCaseProvider = observeAllFirmwareUpdatesUseCaseProvider;
    this.performUpdateFirmwareUseCaseProvider = performUpdateFirmwareUseCaseProvider;
    this.observeDevicesUseCaseProvider = observeDevicesUseCaseProvider;
    this.filterDeviceFirmwareUpdateConnectionUseCaseProvider = filterDeviceFirmwareUpdateConnectionUseCaseProvider;
  }

  @Override
  public FirmwareUpdatesViewModel.Factory get() {
    // Java evaluates arguments left to right, so the providers are resolved in order: fetch,
    // observe-all, perform, observe-devices, then filter. If one provider throws, the later ones
    // are never resolved and no Factory is returned.
    return newInstance(fetchFirmwareUpdatesUseCaseProvider.get(), observeAllFirmwareUpdatesUseCaseProvider.get(), performUpdateFirmwareUseCaseProvider.get(), observeDevicesUseCaseProvider.get(), filterDeviceFirmwareUpdateConnectionUseCaseProvider.get());
  }

  public static FirmwareUpdatesViewModel_Factory_Factory create(
      Provider<FetchFirmwareUpdatesUseCase> fetchFirmwareUpdatesUseCaseProvider,
      Provider<ObserveAllFirmwareUpdatesUseCase> observeAllFirmwareUpdatesUseCaseProvider,
      Provider<PerformUpdateFirmwareUseCase> performUpdateFirmwareUseCaseProvider,
      Provider<ObserveDevicesUseCase> observeDevicesUseCaseProvider,
      Provider<FilterDeviceFirmwareUpdateConnectionUseCase> filterDeviceFirmwareUpdateConnectionUseCaseProvider) {
    return new FirmwareUpdatesViewModel_Factory_Factory(fetchFirmwareUpdatesUseCaseProvider, observeAllFirmwareUpdatesUseCaseProvider, performUpdateFirmwareUseCaseProvider, observeDevicesUseCaseProvider, filterDeviceFirmwareUpdateConnectionUseCaseProvider);
  }

  /**
   * The positional parameters must line up with FirmwareUpdatesViewModel.Factory's constructor.
   * All five types are distinct, so a reordering is caught at compile time rather than silently
   * miswiring.
   */
  public static FirmwareUpdatesViewModel.Factory newInstance(
      FetchFirmwareUpdatesUseCase fetchFirmwareUpdatesUseCase,
      ObserveAllFirmwareUpdatesUseCase observeAllFirmwareUpdatesUseCase,
      PerformUpdateFirmwareUseCase performUpdateFirmwareUseCase,
      ObserveDevicesUseCase observeDevicesUseCase,
      FilterDeviceFirmwareUpdateConnectionUseCase filterDeviceFirmwareUpdateConnectionUseCase) {
    return new FirmwareUpdatesViewModel.Factory(fetchFirmwareUpdatesUseCase, observeAllFirmwareUpdatesUseCase, performUpdateFirmwareUseCase, observeDevicesUseCase, filterDeviceFirmwareUpdateConnectionUseCase);
  }
}
