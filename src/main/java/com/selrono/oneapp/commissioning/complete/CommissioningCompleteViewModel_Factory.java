/*
 * Builds a CommissioningCompleteViewModel from its one dependency, a
 * HasVoiceCompatibleDevicesUseCase. get resolves the use case from the stored provider and
 * delegates to newInstance, which calls the constructor, so each get yields a new view model with
 * whatever use case the provider returns at that moment.
 */
package com.selrono.oneapp.commissioning.complete;

import com.selrono.oneapp.domain.voice.HasVoiceCompatibleDevicesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommissioningCompleteViewModel_Factory implements Factory<CommissioningCompleteViewModel> {
  private final Provider<HasVoiceCompatibleDevicesUseCase> hasVoiceCompatibleDevicesUseCaseProvider;

  public CommissioningCompleteViewModel_Factory(
      Provider<HasVoiceCompatibleDevicesUseCase> hasVoiceCompatibleDevicesUseCaseProvider) {
    this.hasVoiceCompatibleDevicesUseCaseProvider = hasVoiceCompatibleDevicesUseCaseProvider;
  }

  @Override
  public CommissioningCompleteViewModel get() {
    return newInstance(hasVoiceCompatibleDevicesUseCaseProvider.get());
  }

  public static CommissioningCompleteViewModel_Factory create(
      Provider<HasVoiceCompatibleDevicesUseCase> hasVoiceCompatibleDevicesUseCaseProvider) {
    return new CommissioningCompleteViewModel_Factory(hasVoiceCompatibleDevicesUseCaseProvider);
  }

  // Takes an already resolved use case, letting callers build the view model without going through
  // a provider.
  public static CommissioningCompleteViewModel newInstance(
      HasVoiceCompatibleDevicesUseCase hasVoiceCompatibleDevicesUseCase) {
    return new CommissioningCompleteViewModel(hasVoiceCompatibleDevicesUseCase);
  }
}
