/*
 * Builds BulbTypeViewModel.Factory objects for Dagger from two use-case Providers. get resolves
 * the observe provider, then the send provider, and passes both to newInstance, which calls the
 * constructor, so every get yields a new Factory object.
 */
package com.selrono.oneapp.devices.settings.bulbtype;

import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase;
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BulbTypeViewModel_Factory_Factory implements Factory<BulbTypeViewModel.Factory> {
  // Providers are stored, not resolved, so no use case is fetched until get runs.
  private final Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider;

  private final Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider;

  public BulbTypeViewModel_Factory_Factory(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider) {
    this.observeDeviceUseCaseProvider = observeDeviceUseCaseProvider;
    this.sendDeviceCommandUseCaseProvider = sendDeviceCommandUseCaseProvider;
  }

  @Override
  public BulbTypeViewModel.Factory get() {
    return newInstance(observeDeviceUseCaseProvider.get(), sendDeviceCommandUseCaseProvider.get());
  }

  public static BulbTypeViewModel_Factory_Factory create(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider) {
    return new BulbTypeViewModel_Factory_Factory(observeDeviceUseCaseProvider, sendDeviceCommandUseCaseProvider);
  }

  // Argument order must match the BulbTypeViewModel.Factory constructor: observe use case first,
  // send use case second.
  public static BulbTypeViewModel.Factory newInstance(ObserveDeviceUseCase oduc,
      SendDeviceCommandUseCase sdcuc) {
    return new BulbTypeViewModel.Factory(oduc, sdcuc);
  }
}
