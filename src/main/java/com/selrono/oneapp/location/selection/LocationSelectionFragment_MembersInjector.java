/*
 * Populates a LocationSelectionFragment's injected fields using four providers passed in at
 * construction. Each injectMembers call asks every provider for a value once. It routes the three
 * services shared with the base fragment through BaseFragment_MembersInjector's static setters,
 * then sets the fragment's own LocationSelectionViewModel.Factory via injectFactory. The class
 * keeps no state besides the final provider references, so one instance can be reused for any
 * number of fragments.
 */
package com.selrono.oneapp.location.selection;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationSelectionFragment_MembersInjector implements MembersInjector<LocationSelectionFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<LocationSelectionViewModel.Factory> factoryProvider;

  public LocationSelectionFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<LocationSelectionViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Equivalent to the constructor but typed as the MembersInjector interface; no provider is
   * called until injection.
   */
  public static MembersInjector<LocationSelectionFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<LocationSelectionViewModel.Factory> factoryProvider) {
    return new LocationSelectionFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  @Override
  public void injectMembers(LocationSelectionFragment instance) {
    // The order matters for failures: a provider that throws leaves the fields assigned before it
    // in place and the later ones unset.
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Writes the field without validation, so it must be accessible from this package, and a null
   * factory is kept as is.
   */
  public static void injectFactory(LocationSelectionFragment instance,
      LocationSelectionViewModel.Factory factory) {
    instance.factory = factory;
  }
}
