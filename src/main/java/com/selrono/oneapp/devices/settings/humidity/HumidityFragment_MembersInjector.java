/*
 * Fills the injected fields of a HumidityFragment. The screen-tracking, auth and review services
 * go through BaseFragment_MembersInjector, and then the fragment's own factory field receives a
 * HumidityViewModel.Factory. Every injectMembers call asks each provider again, so any sharing of
 * instances comes from the providers' scoping and not from this class.
 */
package com.selrono.oneapp.devices.settings.humidity;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HumidityFragment_MembersInjector implements MembersInjector<HumidityFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  /**
   * This is the fragment's own dependency. The other three belong to the base fragment and are set
   * through its injector.
   */
  private final Provider<HumidityViewModel.Factory> factoryProvider;

  public HumidityFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<HumidityViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<HumidityFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<HumidityViewModel.Factory> factoryProvider) {
    return new HumidityFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  @Override
  public void injectMembers(HumidityFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * This is a static entry point so a component can assign the factory without an injector object;
   * the value is stored exactly as passed, null included.
   */
  public static void injectFactory(HumidityFragment instance, HumidityViewModel.Factory factory) {
    instance.factory = factory;
  }
}
