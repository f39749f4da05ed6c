/*
 * Fills the injected fields of a BaseDeviceSettingsFragment from four providers. injectMembers
 * first sets the three services shared with every base fragment through
 * BaseFragment_MembersInjector's static setters, then stores a
 * DeviceSettingsWakeUpViewModel.Factory in wakeUpFactory. DeviceSettingsFragment_MembersInjector
 * also calls the static injectWakeUpFactory, so changing its name or signature breaks that
 * subclass's injection too.
 */
package com.selrono.oneapp.devices.settings;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDeviceSettingsFragment_MembersInjector implements MembersInjector<BaseDeviceSettingsFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  /**
   * This provider yields the same factory type that DeviceSettingsWakeUpFragment receives, but
   * here it lands in the base settings fragment's wakeUpFactory field.
   */
  private final Provider<DeviceSettingsWakeUpViewModel.Factory> wakeUpFactoryProvider;

  public BaseDeviceSettingsFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<DeviceSettingsWakeUpViewModel.Factory> wakeUpFactoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.wakeUpFactoryProvider = wakeUpFactoryProvider;
  }

  public static MembersInjector<BaseDeviceSettingsFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<DeviceSettingsWakeUpViewModel.Factory> wakeUpFactoryProvider) {
    return new BaseDeviceSettingsFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, wakeUpFactoryProvider);
  }

  @Override
  public void injectMembers(BaseDeviceSettingsFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    // The wake-up factory is set last, after the three base services have been assigned.
    injectWakeUpFactory(instance, wakeUpFactoryProvider.get());
  }

  /**
   * This is public and static so subclass injectors can set wakeUpFactory without holding an
   * instance of this injector.
   */
  public static void injectWakeUpFactory(BaseDeviceSettingsFragment instance,
      DeviceSettingsWakeUpViewModel.Factory wakeUpFactory) {
    // This is a direct field write, so wakeUpFactory must be visible to this package. A null
    // argument is stored unchanged.
    instance.wakeUpFactory = wakeUpFactory;
  }
}
