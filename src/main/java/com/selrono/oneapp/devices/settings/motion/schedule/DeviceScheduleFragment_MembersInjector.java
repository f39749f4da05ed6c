/*
 * Injects a DeviceScheduleFragment from four Providers given at construction. injectMembers
 * fetches one value from each provider per call. It routes screen tracking, auth and in-app review
 * to BaseFragment_MembersInjector's static setters and the DeviceScheduleViewModel.Factory to this
 * class's injectFactory. Unlike the other settings injectors in this package, it has no wake-up
 * factory provider and never calls BaseDeviceSettingsFragment_MembersInjector.
 */
package com.selrono.oneapp.devices.settings.motion.schedule;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceScheduleFragment_MembersInjector implements MembersInjector<DeviceScheduleFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<DeviceScheduleViewModel.Factory> factoryProvider;

  public DeviceScheduleFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<DeviceScheduleViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Only stores the four providers in a new injector; nothing is fetched until injectMembers.
   */
  public static MembersInjector<DeviceScheduleFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<DeviceScheduleViewModel.Factory> factoryProvider) {
    return new DeviceScheduleFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  @Override
  public void injectMembers(DeviceScheduleFragment instance) {
    // The base-fragment fields are filled before the fragment's own factory, and all four are set
    // once the method returns.
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Writes the factory field directly, with no null check, so injection code can call it without
   * an injector instance.
   */
  public static void injectFactory(DeviceScheduleFragment instance,
      DeviceScheduleViewModel.Factory factory) {
    instance.factory = factory;
  }
}
