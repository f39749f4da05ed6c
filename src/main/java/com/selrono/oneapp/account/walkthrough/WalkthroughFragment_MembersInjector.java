/*
 * Populates an existing WalkthroughFragment from four providers held since construction or since
 * the static create. injectMembers reads one value from each provider on every call. It passes the
 * screen tracking, auth requirement and in-app review services to the shared
 * BaseFragment_MembersInjector setters. It then stores the WalkthroughViewModel.Factory through
 * injectFactory. The injector keeps no state besides the providers, so the same instance can fill
 * any number of fragments.
 */
package com.selrono.oneapp.account.walkthrough;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalkthroughFragment_MembersInjector implements MembersInjector<WalkthroughFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<WalkthroughViewModel.Factory> factoryProvider;

  public WalkthroughFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<WalkthroughViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<WalkthroughFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<WalkthroughViewModel.Factory> factoryProvider) {
    return new WalkthroughFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  @Override
  public void injectMembers(WalkthroughFragment instance) {
    // Base class fields come first and the factory last. If a provider throws, the fields before
    // it remain set and the later ones are never assigned.
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Sets the fragment's factory field by plain assignment, so that field must be reachable from
   * this package. The method is static and public, so it works without an injector instance.
   */
  public static void injectFactory(WalkthroughFragment instance,
      WalkthroughViewModel.Factory factory) {
    instance.factory = factory;
  }
}
