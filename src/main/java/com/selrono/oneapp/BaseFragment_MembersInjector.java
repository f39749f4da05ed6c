/*
 * Fills a BaseFragment's three service fields from Dagger providers. The constructor, or create,
 * stores one provider per field, and injectMembers takes a value from each provider and hands it
 * to the matching static setter. The static setters write the fields directly, so those fields
 * must stay visible to this package. Injector classes for subclasses reuse these setters to set
 * the inherited fields before their own.
 */
package com.selrono.oneapp;

import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  public BaseFragment_MembersInjector(Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider) {
    return new BaseFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // Each call takes one get() from every provider, in this order: screen tracking, then auth
    // requirement, then in-app review. Whether the values are new or shared objects depends on how
    // the providers were bound.
    injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    injectAuthRequireService(instance, authRequireServiceProvider.get());
    injectInAppReviewService(instance, inAppReviewServiceProvider.get());
  }

  public static void injectScreenTrackingService(BaseFragment instance,
      ScreenTrackingService screenTrackingService) {
    instance.screenTrackingService = screenTrackingService;
  }

  public static void injectAuthRequireService(BaseFragment instance,
      AuthRequireService authRequireService) {
    instance.authRequireService = authRequireService;
  }

  public static void injectInAppReviewService(BaseFragment instance,
      InAppReviewService inAppReviewService) {
    instance.inAppReviewService = inAppReviewService;
  }
}
