/*
 * Builds a CommissioningViewModel.Factory for Dagger from a router factory and three use cases.
 * The four providers are kept as given. Each call to get pulls one value from every provider and
 * hands the four values, in constructor order, to newInstance, which calls the Factory
 * constructor. create is the static way to wrap the providers, and newInstance serves callers that
 * already hold the four values.
 */
package com.selrono.oneapp.commissioning;

import com.selrono.oneapp.commissioning.router.CommissioningRouterFactory;
import com.selrono.oneapp.domain.commissioning.CommissionDeviceUseCase;
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase;
import com.selrono.oneapp.domain.reviews.IncrementReviewTriggerCounterUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommissioningViewModel_Factory_Factory implements Factory<CommissioningViewModel.Factory> {
  private final Provider<CommissioningRouterFactory> routerFactoryProvider;

  private final Provider<CommissionDeviceUseCase> commissionDeviceUseCaseProvider;

  private final Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider;

  private final Provider<IncrementReviewTriggerCounterUseCase> incrementReviewTriggerCounterUseCaseProvider;

  public CommissioningViewModel_Factory_Factory(Provider<CommissioningRouterFactory> routerFactoryProvider,
      Provider<CommissionDeviceUseCase> commissionDeviceUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider,
      Provider<IncrementReviewTriggerCounterUseCase> incrementReviewTriggerCounterUseCaseProvider) {
    this.routerFactoryProvider = routerFactoryProvider;
    this.commissionDeviceUseCaseProvider = commissionDeviceUseCaseProvider;
    this.sendDeviceCommandUseCaseProvider = sendDeviceCommandUseCaseProvider;
    this.incrementReviewTriggerCounterUseCaseProvider = incrementReviewTriggerCounterUseCaseProvider;
  }

  @Override
  public CommissioningViewModel.Factory get() {
    // Providers are read left to right, so if one throws, the later ones are not queried and no
    // Factory is returned. Every call builds a new Factory.
    return newInstance(routerFactoryProvider.get(), commissionDeviceUseCaseProvider.get(), sendDeviceCommandUseCaseProvider.get(), incrementReviewTriggerCounterUseCaseProvider.get());
  }

  /**
   * Unlike the bulb-type factory, this is not a shared singleton: each call returns a new wrapper
   * around the given providers.
   */
  public static CommissioningViewModel_Factory_Factory create(
      Provider<CommissioningRouterFactory> routerFactoryProvider,
      Provider<CommissionDeviceUseCase> commissionDeviceUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider,
      Provider<IncrementReviewTriggerCounterUseCase> incrementReviewTriggerCounterUseCaseProvider) {
    return new CommissioningViewModel_Factory_Factory(routerFactoryProvider, commissionDeviceUseCaseProvider, sendDeviceCommandUseCaseProvider, incrementReviewTriggerCounterUseCaseProvider);
  }

  /**
   * The argument order here must match the CommissioningViewModel.Factory constructor (router
   * factory, commission device, send command, review counter). Swapping two parameters of
   * different types would fail to compile.
   */
  public static CommissioningViewModel.Factory newInstance(
      CommissioningRouterFactory routerFactory, CommissionDeviceUseCase commissionDeviceUseCase,
      SendDeviceCommandUseCase sendDeviceCommandUseCase,
      IncrementReviewTriggerCounterUseCase incrementReviewTriggerCounterUseCase) {
    return new CommissioningViewModel.Factory(routerFactory, commissionDeviceUseCase, sendDeviceCommandUseCase, incrementReviewTriggerCounterUseCase);
  }
}
