/*
 * Fills a TimeoutPeriodFragment's dependencies as a Dagger MembersInjector, in the same shape as
 * the schedule editing injector. It holds five providers, and injectMembers pulls one value from
 * each. The screen tracking, auth and in-app review services are set through
 * BaseFragment_MembersInjector, and the wake-up factory through
 * BaseDeviceSettingsFragment_MembersInjector. Only the TimeoutPeriodViewModel factory is written
 * by injectFactory here. Nothing is set on the fragment until injectMembers is called.
 */
package com.selrono.oneapp.devices.settings.motion.timeout;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.devices.settings.BaseDeviceSettingsFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.DeviceSettingsWakeUpViewModel;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeoutPeriodFragment_MembersInjector implements MembersInjector<TimeoutPeriodFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<DeviceSettingsWakeUpViewModel.Factory> wakeUpFactoryProvider;

  private final Provider<TimeoutPeriodViewModel.Factory> factoryProvider;

  /**
   * Keeps the providers without calling them, so building the injector creates no services.
   */
  public TimeoutPeriodFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<DeviceSettingsWakeUpViewModel.Factory> wakeUpFactoryProvider,
      Provider<TimeoutPeriodViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.wakeUpFactoryProvider = wakeUpFactoryProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Only constructs a new injector from the five providers, in constructor order.
   */
  public static MembersInjector<TimeoutPeriodFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<DeviceSettingsWakeUpViewModel.Factory> wakeUpFactoryProvider,
      Provider<TimeoutPeriodViewModel.Factory> factoryProvider) {
    return new TimeoutPeriodFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, wakeUpFactoryProvider, factoryProvider);
  }

  @Override
  public void injectMembers(TimeoutPeriodFragment instance) {
    // Order runs from base class fields to the subclass's own factory; a throwing get() stops the
    // sequence and leaves the later fields unset.
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    BaseDeviceSettingsFragment_MembersInjector.injectWakeUpFactory(instance, wakeUpFactoryProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Assigns the field directly, which needs factory to be visible within this package; passing a
   * null instance throws NullPointerException, and a null factory is simply stored.
   */
  public static void injectFactory(TimeoutPeriodFragment instance,
      TimeoutPeriodViewModel.Factory factory) {
    instance.factory = factory;
  }
}
