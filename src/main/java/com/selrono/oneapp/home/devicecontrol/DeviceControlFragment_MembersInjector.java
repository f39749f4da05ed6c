/*
 * Fills a DeviceControlFragment's injected fields from four providers held since construction.
 * injectMembers first hands the screen tracking, auth requirement and in-app review services to
 * BaseFragment_MembersInjector. It then stores the view model factory directly on the fragment.
 * Every call asks each provider again, so whether instances are shared depends on the bindings
 * behind them.
 */
package com.selrono.oneapp.home.devicecontrol;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceControlFragment_MembersInjector implements MembersInjector<DeviceControlFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<DeviceControlViewModel.Factory> factoryProvider;

  public DeviceControlFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<DeviceControlViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Static entry point used instead of the constructor; it returns the MembersInjector interface
   * type, so callers never depend on this class.
   */
  public static MembersInjector<DeviceControlFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<DeviceControlViewModel.Factory> factoryProvider) {
    return new DeviceControlFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  @Override
  public void injectMembers(DeviceControlFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    // The fragment's own field is set last, after the three base fields. If this provider throws,
    // those base fields stay assigned.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(DeviceControlFragment instance,
      DeviceControlViewModel.Factory factory) {
    // A plain field write, so factory must be a non-private field visible from this package; a
    // null factory is stored unchanged.
    instance.factory = factory;
  }
}
