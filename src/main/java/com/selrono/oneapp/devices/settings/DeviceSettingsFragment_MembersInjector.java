/*
 * Fills the injected fields of a DeviceSettingsFragment from five providers, set through the
 * constructor or create. injectMembers works from the base class outward: it sets the three shared
 * fragment services through BaseFragment_MembersInjector, then the inherited wakeUpFactory through
 * BaseDeviceSettingsFragment_MembersInjector, then the fragment's own factory. As a result, a
 * settings fragment receives both a DeviceSettingsWakeUpViewModel.Factory and a
 * DeviceSettingsViewModel.Factory.
 */
package com.selrono.oneapp.devices.settings;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceSettingsFragment_MembersInjector implements MembersInjector<DeviceSettingsFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  /**
   * This provider feeds the wakeUpFactory field inherited from BaseDeviceSettingsFragment, not a
   * field declared on this fragment.
   */
  private final Provider<DeviceSettingsWakeUpViewModel.Factory> wakeUpFactoryProvider;

  /**
   * This provider feeds the fragment's own factory field, which is assigned last.
   */
  private final Provider<DeviceSettingsViewModel.Factory> factoryProvider;

  public DeviceSettingsFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<DeviceSettingsWakeUpViewModel.Factory> wakeUpFactoryProvider,
      Provider<DeviceSettingsViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.wakeUpFactoryProvider = wakeUpFactoryProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<DeviceSettingsFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<DeviceSettingsWakeUpViewModel.Factory> wakeUpFactoryProvider,
      Provider<DeviceSettingsViewModel.Factory> factoryProvider) {
    return new DeviceSettingsFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, wakeUpFactoryProvider, factoryProvider);
  }

  @Override
  public void injectMembers(DeviceSettingsFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    // This line reuses the parent injector's static setter rather than writing the field here. If
    // BaseDeviceSettingsFragment gains an injected field, a matching provider and call must be
    // added to this injector too.
    BaseDeviceSettingsFragment_MembersInjector.injectWakeUpFactory(instance, wakeUpFactoryProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * This is public and static, so it can set only the DeviceSettingsViewModel.Factory field, for
   * example from another injector.
   */
  public static void injectFactory(DeviceSettingsFragment instance,
      DeviceSettingsViewModel.Factory factory) {
    // This is a direct field write with no null check, so it relies on factory being
    // package-visible.
    instance.factory = factory;
  }
}
