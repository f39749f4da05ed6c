/*
 * Fills the injectable fields of a LocationNameFragment from four providers. Three of them serve
 * the shared base-class fields, which are set through the static BaseFragment_MembersInjector
 * helpers. The fourth supplies the LocationSetupViewModel.Factory, which is written straight to
 * the fragment's own factory field. The constructor and create only store the providers, and
 * nothing is resolved until injectMembers calls get on each one.
 */
package com.selrono.oneapp.location.setup;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationNameFragment_MembersInjector implements MembersInjector<LocationNameFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  /**
   * Source of the view-model factory that injectFactory assigns to the fragment.
   */
  private final Provider<LocationSetupViewModel.Factory> factoryProvider;

  public LocationNameFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<LocationSetupViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<LocationNameFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<LocationSetupViewModel.Factory> factoryProvider) {
    return new LocationNameFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  @Override
  public void injectMembers(LocationNameFragment instance) {
    // The base-class fields are filled first, in the same order as the provider parameters, and
    // the subclass's own factory field comes last.
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    // Each call to injectMembers calls get again, so whether two fragments share one Factory
    // depends on how that provider is scoped.
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * The method is static, so a caller that already holds a Factory can set the field without any
   * providers. The direct field write compiles only because factory is not private and the
   * fragment is in this package.
   */
  public static void injectFactory(LocationNameFragment instance,
      LocationSetupViewModel.Factory factory) {
    instance.factory = factory;
  }
}
