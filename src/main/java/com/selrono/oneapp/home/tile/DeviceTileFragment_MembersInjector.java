/*
 * Fills a DeviceTileFragment's injectable fields from four providers. The analytics, auth and
 * review services go into the shared base-fragment fields, and a DeviceTileViewModel.Factory goes
 * into the fragment's own factory field. The providers are stored once, and each injectMembers
 * call resolves them again for the instance it is given.
 */
package com.selrono.oneapp.home.tile;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only providers and keeps no per-fragment state, so one injector can serve any number of
 * fragments.
 */
public final class DeviceTileFragment_MembersInjector implements MembersInjector<DeviceTileFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<DeviceTileViewModel.Factory> factoryProvider;

  public DeviceTileFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<DeviceTileViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<DeviceTileFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<DeviceTileViewModel.Factory> factoryProvider) {
    return new DeviceTileFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  @Override
  public void injectMembers(DeviceTileFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Writes the field directly, so DeviceTileFragment.factory must be accessible from this package.
   */
  public static void injectFactory(DeviceTileFragment instance,
      DeviceTileViewModel.Factory factory) {
    instance.factory = factory;
  }
}
