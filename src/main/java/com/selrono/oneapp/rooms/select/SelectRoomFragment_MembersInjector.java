/*
 * Fills a SelectRoomFragment's injectable fields from five providers held since construction.
 * injectMembers sets the three shared fragment services through BaseFragment_MembersInjector, then
 * the wake-up factory through BaseDeviceSettingsFragment_MembersInjector, and last the fragment's
 * own SelectRoomViewModel.Factory. Unlike the rooms-and-devices menu injector, every provider is
 * resolved at injection time, so the fragment receives instances, not providers.
 */
package com.selrono.oneapp.rooms.select;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.devices.settings.BaseDeviceSettingsFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.DeviceSettingsWakeUpViewModel;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SelectRoomFragment_MembersInjector implements MembersInjector<SelectRoomFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  // Feeds the wake-up factory field that BaseDeviceSettingsFragment_MembersInjector writes, which
  // is why this injector needs that type's helper as well as the base fragment one.
  private final Provider<DeviceSettingsWakeUpViewModel.Factory> wakeUpFactoryProvider;

  private final Provider<SelectRoomViewModel.Factory> factoryProvider;

  public SelectRoomFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<DeviceSettingsWakeUpViewModel.Factory> wakeUpFactoryProvider,
      Provider<SelectRoomViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.wakeUpFactoryProvider = wakeUpFactoryProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<SelectRoomFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<DeviceSettingsWakeUpViewModel.Factory> wakeUpFactoryProvider,
      Provider<SelectRoomViewModel.Factory> factoryProvider) {
    return new SelectRoomFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, wakeUpFactoryProvider, factoryProvider);
  }

  // Steps run from the most general base helper to the fragment's own field. Each get() happens
  // per call, so reinjecting replaces all five fields with the providers' current results.
  @Override
  public void injectMembers(SelectRoomFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    BaseDeviceSettingsFragment_MembersInjector.injectWakeUpFactory(instance, wakeUpFactoryProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  // Assigns the field directly, so SelectRoomFragment.factory must be visible within this package.
  public static void injectFactory(SelectRoomFragment instance, SelectRoomViewModel.Factory factory) {
    instance.factory = factory;
  }
}
