/*
 * Populates a LightControlFragment's four injected fields from providers stored at construction.
 * injectMembers resolves each provider once and routes the three shared services through
 * BaseFragment_MembersInjector's static setters. It then sets the LightControlViewModel.Factory
 * itself through injectFactory. LightControlTabHostFragment_MembersInjector also calls that static
 * setter, so changing its signature affects that class too.
 */
package com.selrono.oneapp.control.lighting;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.control.lighting.viewmodel.LightControlViewModel;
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
public final class LightControlFragment_MembersInjector implements MembersInjector<LightControlFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<LightControlViewModel.Factory> factoryProvider;

  // Keeps the providers unresolved; values are fetched anew on each injectMembers call.
  public LightControlFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<LightControlViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<LightControlFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<LightControlViewModel.Factory> factoryProvider) {
    return new LightControlFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  // Sets the base-class fields first, then the view-model factory. Calling it again on the same
  // fragment overwrites all four fields with new get() results.
  @Override
  public void injectMembers(LightControlFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  // Assigns the field directly, so factory on LightControlFragment cannot be private.
  // LightControlTabHostFragment's injector passes its own instance here, which compiles only
  // because that type is a LightControlFragment.
  public static void injectFactory(LightControlFragment instance, LightControlViewModel.Factory factory) {
    instance.factory = factory;
  }
}
