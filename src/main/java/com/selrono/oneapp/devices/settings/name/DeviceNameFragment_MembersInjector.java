/*
 * Fills a DeviceNameFragment's dependencies as a Dagger MembersInjector. Unlike the motion
 * settings injectors, it holds four providers and sets no DeviceSettingsWakeUpViewModel factory.
 * The three base fragment services go through BaseFragment_MembersInjector, then the
 * DeviceNameViewModel factory is written by injectFactory.
 */
package com.selrono.oneapp.devices.settings.name;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceNameFragment_MembersInjector implements MembersInjector<DeviceNameFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<DeviceNameViewModel.Factory> factoryProvider;

  /**
   * Only stores the four providers; resolution waits for injectMembers.
   */
  public DeviceNameFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<DeviceNameViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<DeviceNameFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<DeviceNameViewModel.Factory> factoryProvider) {
    return new DeviceNameFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  @Override
  public void injectMembers(DeviceNameFragment instance) {
    // Base fragment services are set before the view model factory; if any get() throws, the
    // fields after it remain unset.
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Direct field write, so factory must be visible within this package; a null instance throws
   * NullPointerException, and a null factory is kept as given.
   */
  public static void injectFactory(DeviceNameFragment instance, DeviceNameViewModel.Factory factory) {
    instance.factory = factory;
  }
}
