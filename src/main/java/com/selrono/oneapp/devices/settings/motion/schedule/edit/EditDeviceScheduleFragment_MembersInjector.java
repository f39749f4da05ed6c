/*
 * Fills an EditDeviceScheduleFragment's dependencies as a Dagger MembersInjector. Five providers
 * are held from construction, and injectMembers takes one value from each and writes it into the
 * fragment. The first three values go through BaseFragment_MembersInjector's setters and the
 * wake-up factory through BaseDeviceSettingsFragment_MembersInjector's, so only the schedule view
 * model factory is set by this class's own injectFactory. The fragment's fields stay unset until
 * injectMembers has run on it.
 */
package com.selrono.oneapp.devices.settings.motion.schedule.edit;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.devices.settings.BaseDeviceSettingsFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.DeviceSettingsWakeUpViewModel;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditDeviceScheduleFragment_MembersInjector implements MembersInjector<EditDeviceScheduleFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<DeviceSettingsWakeUpViewModel.Factory> wakeUpFactoryProvider;

  private final Provider<EditDeviceScheduleViewModel.Factory> factoryProvider;

  /**
   * Only stores the providers; no dependency is resolved until injectMembers runs.
   */
  public EditDeviceScheduleFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<DeviceSettingsWakeUpViewModel.Factory> wakeUpFactoryProvider,
      Provider<EditDeviceScheduleViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.wakeUpFactoryProvider = wakeUpFactoryProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Only wraps the five providers in a new injector; arguments go in the same order as the
   * constructor's.
   */
  public static MembersInjector<EditDeviceScheduleFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<DeviceSettingsWakeUpViewModel.Factory> wakeUpFactoryProvider,
      Provider<EditDeviceScheduleViewModel.Factory> factoryProvider) {
    return new EditDeviceScheduleFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, wakeUpFactoryProvider, factoryProvider);
  }

  @Override
  public void injectMembers(EditDeviceScheduleFragment instance) {
    // Superclass fields are filled first and the view model factory last; each get() is called at
    // injection time, so if one throws, the fields after it stay unset.
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    BaseDeviceSettingsFragment_MembersInjector.injectWakeUpFactory(instance, wakeUpFactoryProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Writes the field directly, so factory must be visible within this package; a null instance
   * throws NullPointerException, while a null factory is stored as is.
   */
  public static void injectFactory(EditDeviceScheduleFragment instance,
      EditDeviceScheduleViewModel.Factory factory) {
    instance.factory = factory;
  }
}
