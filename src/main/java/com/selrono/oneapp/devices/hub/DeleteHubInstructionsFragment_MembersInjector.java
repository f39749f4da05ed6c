/*
 * Fills the injected fields of a DeleteHubInstructionsFragment from four Dagger providers that are
 * fixed at construction, either directly or through create. Each injectMembers call asks every
 * provider for a value once and passes the three shared screen-tracking, auth and review services
 * to BaseFragment_MembersInjector's static setters. Only after that does it set the fragment's own
 * factory field through injectFactory.
 */
package com.selrono.oneapp.devices.hub;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteHubInstructionsFragment_MembersInjector implements MembersInjector<DeleteHubInstructionsFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<DeleteHubInstructionsViewModel.Factory> factoryProvider;

  public DeleteHubInstructionsFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<DeleteHubInstructionsViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<DeleteHubInstructionsFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<DeleteHubInstructionsViewModel.Factory> factoryProvider) {
    return new DeleteHubInstructionsFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  @Override
  public void injectMembers(DeleteHubInstructionsFragment instance) {
    // Base-class fields are set before the subclass field. Whether get() returns a new or a shared
    // object depends on how each provider is bound.
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    // The view-model factory is fetched only after the three base services, so a failing factory
    // provider leaves those services already assigned.
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * This setter is public and static, so it can set this single field without any provider or
   * injector instance.
   */
  public static void injectFactory(DeleteHubInstructionsFragment instance,
      DeleteHubInstructionsViewModel.Factory factory) {
    // This is a plain field write, so factory must be reachable from this package. A null argument
    // is stored as is.
    instance.factory = factory;
  }
}
