/*
 * Populates an ApplyToFragment's four injected fields from providers held in final fields.
 * injectMembers resolves each provider once, passes the three shared services to
 * BaseFragment_MembersInjector's static setters, and assigns the ApplyToViewModel.Factory through
 * its own injectFactory. The same ApplyToViewModel.Factory type is injected into
 * LightControlTabHostFragment by that fragment's injector.
 */
package com.selrono.oneapp.control.lighting.applyto;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ApplyToFragment_MembersInjector implements MembersInjector<ApplyToFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<ApplyToViewModel.Factory> factoryProvider;

  // Stores the providers without calling them, so nothing is built until injectMembers runs.
  public ApplyToFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<ApplyToViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ApplyToFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<ApplyToViewModel.Factory> factoryProvider) {
    return new ApplyToFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  // Shared base-class services are set before the view-model factory. A second call on the same
  // fragment replaces every field with new get() results.
  @Override
  public void injectMembers(ApplyToFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  // Static and direct, so it works without an injector instance, and the factory field on
  // ApplyToFragment cannot be private.
  public static void injectFactory(ApplyToFragment instance, ApplyToViewModel.Factory factory) {
    instance.factory = factory;
  }
}
