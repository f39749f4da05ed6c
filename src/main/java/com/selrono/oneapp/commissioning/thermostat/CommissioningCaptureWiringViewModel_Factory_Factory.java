/*
 * Produces CommissioningCaptureWiringViewModel.Factory objects backed by one
 * SaveLocallySharedFileUseCase provider. get() resolves that provider and passes the use case to
 * newInstance, which calls the Factory constructor, so each get() returns a new Factory.
 */
package com.selrono.oneapp.commissioning.thermostat;

import com.selrono.oneapp.domain.file.shared.SaveLocallySharedFileUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommissioningCaptureWiringViewModel_Factory_Factory implements Factory<CommissioningCaptureWiringViewModel.Factory> {
  private final Provider<SaveLocallySharedFileUseCase> saveLocallySharedFileUseCaseProvider;

  public CommissioningCaptureWiringViewModel_Factory_Factory(
      Provider<SaveLocallySharedFileUseCase> saveLocallySharedFileUseCaseProvider) {
    this.saveLocallySharedFileUseCaseProvider = saveLocallySharedFileUseCaseProvider;
  }

  @Override
  public CommissioningCaptureWiringViewModel.Factory get() {
    return newInstance(saveLocallySharedFileUseCaseProvider.get());
  }

  /**
   * Wraps the provider without resolving it; the use case is first fetched when get() runs.
   */
  public static CommissioningCaptureWiringViewModel_Factory_Factory create(
      Provider<SaveLocallySharedFileUseCase> saveLocallySharedFileUseCaseProvider) {
    return new CommissioningCaptureWiringViewModel_Factory_Factory(saveLocallySharedFileUseCaseProvider);
  }

  /**
   * Static, so callers holding the use case can build a Factory directly.
   */
  public static CommissioningCaptureWiringViewModel.Factory newInstance(
      SaveLocallySharedFileUseCase slsfuc) {
    return new CommissioningCaptureWiringViewModel.Factory(slsfuc);
  }
}
