/*
 * Populates a DeactivationPeriodFragment's injectable fields from five Providers held in final
 * fields. On each injectMembers call, every provider is asked once for a value. Screen tracking,
 * auth and in-app review go through BaseFragment_MembersInjector, the wake-up view-model factory
 * goes through BaseDeviceSettingsFragment_MembersInjector, and the
 * DeactivationPeriodViewModel.Factory is written by this class's static injectFactory. The
 * injector keeps no per-fragment state, so one instance can be reused across fragments.
 */
package com.selrono.oneapp.devices.settings.motion.deactivation;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.devices.settings.BaseDeviceSettingsFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.DeviceSettingsWakeUpViewModel;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeactivationPeriodFragment_MembersInjector implements MembersInjector<DeactivationPeriodFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<DeviceSettingsWakeUpViewModel.Factory> wakeUpFactoryProvider;

  private final Provider<DeactivationPeriodViewModel.Factory> factoryProvider;

  public DeactivationPeriodFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<DeviceSettingsWakeUpViewModel.Factory> wakeUpFactoryProvider,
      Provider<DeactivationPeriodViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.wakeUpFactoryProvider = wakeUpFactoryProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Builds the injector without touching the providers; values are fetched only later, inside
   * injectMembers.
   */
  public static MembersInjector<DeactivationPeriodFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<DeviceSettingsWakeUpViewModel.Factory> wakeUpFactoryProvider,
      Provider<DeactivationPeriodViewModel.Factory> factoryProvider) {
    return new DeactivationPeriodFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, wakeUpFactoryProvider, factoryProvider);
  }

  @Override
  public void injectMembers(DeactivationPeriodFragment instance) {
    // The order is the base-fragment fields, then the device-settings wake-up factory, then this
    // fragment's own factory, and every field is assigned before the method returns.
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    BaseDeviceSettingsFragment_MembersInjector.injectWakeUpFactory(instance, wakeUpFactoryProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Static so the factory field can be set without an injector instance; it assigns whatever is
   * passed, null included.
   */
  public static void injectFactory(DeactivationPeriodFragment instance,
      DeactivationPeriodViewModel.Factory factory) {
    instance.factory = factory;
  }
}
