/*
 * Fills the injected fields of a DeviceSettingsWakeUpFragment from four providers fixed at
 * construction or through create. Each injectMembers call reads every provider once, routes the
 * three shared fragment services through BaseFragment_MembersInjector's static setters, and then
 * sets the fragment's factory field through injectFactory. The factory type is
 * DeviceSettingsWakeUpViewModel.Factory, the same type that BaseDeviceSettingsFragment receives in
 * its wakeUpFactory field.
 */
package com.selrono.oneapp.devices.settings;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceSettingsWakeUpFragment_MembersInjector implements MembersInjector<DeviceSettingsWakeUpFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  /**
   * This provider yields the wake-up view-model factory, which is stored in this fragment's own
   * factory field.
   */
  private final Provider<DeviceSettingsWakeUpViewModel.Factory> factoryProvider;

  public DeviceSettingsWakeUpFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<DeviceSettingsWakeUpViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<DeviceSettingsWakeUpFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<DeviceSettingsWakeUpViewModel.Factory> factoryProvider) {
    return new DeviceSettingsWakeUpFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  @Override
  public void injectMembers(DeviceSettingsWakeUpFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    // The factory is assigned only after the three base services have been set.
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * This is public and static, so it sets this one field without needing an injector instance.
   */
  public static void injectFactory(DeviceSettingsWakeUpFragment instance,
      DeviceSettingsWakeUpViewModel.Factory factory) {
    // This is a direct package-visible field write, and a null factory is stored unchanged.
    instance.factory = factory;
  }
}
