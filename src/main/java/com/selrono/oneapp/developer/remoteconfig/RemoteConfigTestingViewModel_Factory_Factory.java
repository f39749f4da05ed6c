/*
 * Supplies RemoteConfigTestingViewModel.Factory objects built from two use cases,
 * FetchRemoteTestValueUseCase and FetchRemoteConfigUseCase. get() resolves both providers and
 * passes them to newInstance, which calls the Factory constructor. Each get() builds a new Factory
 * object. Any sharing of that object therefore depends on the scope the injection graph binds it
 * in.
 */
package com.selrono.oneapp.developer.remoteconfig;

import com.selrono.oneapp.domain.settings.FetchRemoteConfigUseCase;
import com.selrono.oneapp.domain.settings.FetchRemoteTestValueUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfigTestingViewModel_Factory_Factory implements Factory<RemoteConfigTestingViewModel.Factory> {
  private final Provider<FetchRemoteTestValueUseCase> fetchRemoteTestValueUseCaseProvider;

  private final Provider<FetchRemoteConfigUseCase> fetchRemoteConfigUseCaseProvider;

  public RemoteConfigTestingViewModel_Factory_Factory(
      Provider<FetchRemoteTestValueUseCase> fetchRemoteTestValueUseCaseProvider,
      Provider<FetchRemoteConfigUseCase> fetchRemoteConfigUseCaseProvider) {
    this.fetchRemoteTestValueUseCaseProvider = fetchRemoteTestValueUseCaseProvider;
    this.fetchRemoteConfigUseCaseProvider = fetchRemoteConfigUseCaseProvider;
  }

  @Override
  public RemoteConfigTestingViewModel.Factory get() {
    // The argument order mirrors the Factory constructor. The two use-case types differ, so a
    // reordering fails to compile instead of silently miswiring them.
    return newInstance(fetchRemoteTestValueUseCaseProvider.get(), fetchRemoteConfigUseCaseProvider.get());
  }

  public static RemoteConfigTestingViewModel_Factory_Factory create(
      Provider<FetchRemoteTestValueUseCase> fetchRemoteTestValueUseCaseProvider,
      Provider<FetchRemoteConfigUseCase> fetchRemoteConfigUseCaseProvider) {
    return new RemoteConfigTestingViewModel_Factory_Factory(fetchRemoteTestValueUseCaseProvider, fetchRemoteConfigUseCaseProvider);
  }

  public static RemoteConfigTestingViewModel.Factory newInstance(
      FetchRemoteTestValueUseCase fetchRemoteTestValueUseCase,
      FetchRemoteConfigUseCase fetchRemoteConfigUseCase) {
    return new RemoteConfigTestingViewModel.Factory(fetchRemoteTestValueUseCase, fetchRemoteConfigUseCase);
  }
}
