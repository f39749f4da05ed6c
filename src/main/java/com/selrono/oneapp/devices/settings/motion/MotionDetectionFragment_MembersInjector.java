/*
 * Fills the injectable fields of a MotionDetectionFragment from five Providers passed in at
 * construction. injectMembers takes one value from each provider on every call. It hands the first
 * three to static setters in BaseFragment_MembersInjector, the wake-up factory to
 * BaseDeviceSettingsFragment_MembersInjector, and the MotionDetectionViewModel.Factory to this
 * class's own static injectFactory. Because the providers sit in final fields and are queried
 * again on each call, one injector object can serve any number of fragment instances.
 */
package com.selrono.oneapp.devices.settings.motion;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.devices.settings.BaseDeviceSettingsFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.DeviceSettingsWakeUpViewModel;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MotionDetectionFragment_MembersInjector implements MembersInjector<MotionDetectionFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<DeviceSettingsWakeUpViewModel.Factory> wakeUpFactoryProvider;

  private final Provider<MotionDetectionViewModel.Factory> factoryProvider;

  public MotionDetectionFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<DeviceSettingsWakeUpViewModel.Factory> wakeUpFactoryProvider,
      Provider<MotionDetectionViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.wakeUpFactoryProvider = wakeUpFactoryProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Static entry point that only wraps the five providers in a new injector; no provider is
   * queried until injectMembers runs.
   */
  public static MembersInjector<MotionDetectionFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<DeviceSettingsWakeUpViewModel.Factory> wakeUpFactoryProvider,
      Provider<MotionDetectionViewModel.Factory> factoryProvider) {
    return new MotionDetectionFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, wakeUpFactoryProvider, factoryProvider);
  }

  @Override
  public void injectMembers(MotionDetectionFragment instance) {
    // The BaseFragment setters run first, then the BaseDeviceSettingsFragment setter, then this
    // fragment's own factory field, so all five fields are filled by the time injectMembers
    // returns.
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    BaseDeviceSettingsFragment_MembersInjector.injectWakeUpFactory(instance, wakeUpFactoryProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Public and static so other injection code can set the factory field without building an
   * injector; the value is written as given, with no null check.
   */
  public static void injectFactory(MotionDetectionFragment instance,
      MotionDetectionViewModel.Factory factory) {
    instance.factory = factory;
  }
}
