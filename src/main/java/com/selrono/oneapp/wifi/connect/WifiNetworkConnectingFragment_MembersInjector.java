/*
 * Injects a WifiNetworkConnectingFragment with three services common to fragments and with a
 * WifiNetworkConnectingViewModel.Factory, all taken from providers passed at construction. create
 * is a static alias for the constructor. Each injectMembers call pulls a value from every provider
 * and sets the base-fragment fields through BaseFragment_MembersInjector. It sets the factory last
 * via injectFactory. The injector can therefore be reused on several fragments, and each fragment
 * gets its own provider lookups.
 */
package com.selrono.oneapp.wifi.connect;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WifiNetworkConnectingFragment_MembersInjector implements MembersInjector<WifiNetworkConnectingFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  /**
   * Source of the value stored in the fragment's factory field; it is consulted once per
   * injectMembers call.
   */
  private final Provider<WifiNetworkConnectingViewModel.Factory> factoryProvider;

  public WifiNetworkConnectingFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<WifiNetworkConnectingViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<WifiNetworkConnectingFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<WifiNetworkConnectingViewModel.Factory> factoryProvider) {
    return new WifiNetworkConnectingFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  @Override
  public void injectMembers(WifiNetworkConnectingFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    // Set after the base fields, so if an earlier provider throws, this field stays untouched.
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Static, so callers can set just this field. The direct assignment requires factory to be
   * visible from this package, and a null argument is written as is.
   */
  public static void injectFactory(WifiNetworkConnectingFragment instance,
      WifiNetworkConnectingViewModel.Factory factory) {
    instance.factory = factory;
  }
}
