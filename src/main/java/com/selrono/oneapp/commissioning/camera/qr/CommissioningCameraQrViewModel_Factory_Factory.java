/*
 * Supplies CommissioningCameraQrViewModel.Factory objects from three inputs: the QR code
 * generator, a use case that fetches the activation code, and one that observes activation status.
 * get() resolves all three providers and builds the Factory through newInstance. create wraps the
 * providers without resolving them, so no dependency is built until get() runs.
 */
package com.selrono.oneapp.commissioning.camera.qr;

import com.selrono.oneapp.domain.commissioning.GetActivationCodeUseCase;
import com.selrono.oneapp.domain.commissioning.ObserveActivationStatusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommissioningCameraQrViewModel_Factory_Factory implements Factory<CommissioningCameraQrViewModel.Factory> {
  private final Provider<CameraQrCodeGenerator> qrCodeGeneratorProvider;

  private final Provider<GetActivationCodeUseCase> getActivationCodeUseCaseProvider;

  private final Provider<ObserveActivationStatusUseCase> observeActivationStatusUseCaseProvider;

  public CommissioningCameraQrViewModel_Factory_Factory(
      Provider<CameraQrCodeGenerator> qrCodeGeneratorProvider,
      Provider<GetActivationCodeUseCase> getActivationCodeUseCaseProvider,
      Provider<ObserveActivationStatusUseCase> observeActivationStatusUseCaseProvider) {
    this.qrCodeGeneratorProvider = qrCodeGeneratorProvider;
    this.getActivationCodeUseCaseProvider = getActivationCodeUseCaseProvider;
    this.observeActivationStatusUseCaseProvider = observeActivationStatusUseCaseProvider;
  }

  /**
   * Resolves the three providers in declaration order and builds a fresh Factory on each call. A
   * failing provider aborts the call before the later providers are touched.
   */
  @Override
  public CommissioningCameraQrViewModel.Factory get() {
    return newInstance(qrCodeGeneratorProvider.get(), getActivationCodeUseCaseProvider.get(), observeActivationStatusUseCaseProvider.get());
  }

  public static CommissioningCameraQrViewModel_Factory_Factory create(
      Provider<CameraQrCodeGenerator> qrCodeGeneratorProvider,
      Provider<GetActivationCodeUseCase> getActivationCodeUseCaseProvider,
      Provider<ObserveActivationStatusUseCase> observeActivationStatusUseCaseProvider) {
    return new CommissioningCameraQrViewModel_Factory_Factory(qrCodeGeneratorProvider, getActivationCodeUseCaseProvider, observeActivationStatusUseCaseProvider);
  }

  /**
   * Static entry point for callers that already hold all three dependencies. It must keep the
   * generator, activation code and activation status order that the Factory constructor expects.
   */
  public static CommissioningCameraQrViewModel.Factory newInstance(
      CameraQrCodeGenerator qrCodeGenerator, GetActivationCodeUseCase getActivationCodeUseCase,
      ObserveActivationStatusUseCase observeActivationStatusUseCase) {
    return new CommissioningCameraQrViewModel.Factory(qrCodeGenerator, getActivationCodeUseCase, observeActivationStatusUseCase);
  }
}
