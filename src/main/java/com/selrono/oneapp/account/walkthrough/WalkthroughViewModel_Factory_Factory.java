/*
 * Supplies WalkthroughViewModel.Factory objects built from an EnterDemoModeUseCase and an
 * ObserveDemoModeUseCase. Both providers are stored at construction or by the static create. get()
 * draws one value from each, in that order, and passes both to newInstance, which calls the
 * Factory constructor.
 */
package com.selrono.oneapp.account.walkthrough;

import com.selrono.oneapp.domain.demo.EnterDemoModeUseCase;
import com.selrono.oneapp.domain.demo.ObserveDemoModeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalkthroughViewModel_Factory_Factory implements Factory<WalkthroughViewModel.Factory> {
  private final Provider<EnterDemoModeUseCase> enterDemoModeUseCaseProvider;

  private final Provider<ObserveDemoModeUseCase> observeDemoModeUseCaseProvider;

  public WalkthroughViewModel_Factory_Factory(
      Provider<EnterDemoModeUseCase> enterDemoModeUseCaseProvider,
      Provider<ObserveDemoModeUseCase> observeDemoModeUseCaseProvider) {
    this.enterDemoModeUseCaseProvider = enterDemoModeUseCaseProvider;
    this.observeDemoModeUseCaseProvider = observeDemoModeUseCaseProvider;
  }

  @Override
  public WalkthroughViewModel.Factory get() {
    // Each call constructs a new Factory. If the first provider throws, the second is never asked
    // and nothing is returned.
    return newInstance(enterDemoModeUseCaseProvider.get(), observeDemoModeUseCaseProvider.get());
  }

  public static WalkthroughViewModel_Factory_Factory create(
      Provider<EnterDemoModeUseCase> enterDemoModeUseCaseProvider,
      Provider<ObserveDemoModeUseCase> observeDemoModeUseCaseProvider) {
    return new WalkthroughViewModel_Factory_Factory(enterDemoModeUseCaseProvider, observeDemoModeUseCaseProvider);
  }

  /**
   * Static, so a caller holding both use cases can build a Factory without providers.
   */
  public static WalkthroughViewModel.Factory newInstance(
      EnterDemoModeUseCase enterDemoModeUseCase, ObserveDemoModeUseCase observeDemoModeUseCase) {
    return new WalkthroughViewModel.Factory(enterDemoModeUseCase, observeDemoModeUseCase);
  }
}
