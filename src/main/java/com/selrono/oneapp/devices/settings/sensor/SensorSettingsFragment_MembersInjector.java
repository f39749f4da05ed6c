/*
 * Fills a SensorSettingsFragment's injectable fields from five Dagger providers stored at
 * construction. injectMembers works through three layers in order: the screen-tracking, auth and
 * in-app-review services go through BaseFragment_MembersInjector, the
 * DeviceSettingsWakeUpViewModel.Factory goes through BaseDeviceSettingsFragment_MembersInjector,
 * and last the SensorSettingsViewModel.Factory is written into the fragment's own factory field.
 * All providers are resolved on each injectMembers call rather than at construction.
 */
package com.selrono.oneapp.devices.settings.sensor;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.devices.settings.BaseDeviceSettingsFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.DeviceSettingsWakeUpViewModel;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SensorSettingsFragment_MembersInjector implements MembersInjector<SensorSettingsFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  /**
   * Factory for the wake-up view model, handed to BaseDeviceSettingsFragment_MembersInjector
   * rather than set on a field of this fragment here.
   */
  private final Provider<DeviceSettingsWakeUpViewModel.Factory> wakeUpFactoryProvider;

  private final Provider<SensorSettingsViewModel.Factory> factoryProvider;

  public SensorSettingsFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<DeviceSettingsWakeUpViewModel.Factory> wakeUpFactoryProvider,
      Provider<SensorSettingsViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.wakeUpFactoryProvider = wakeUpFactoryProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Static entry point equivalent to the constructor; each call returns a new injector holding the
   * five provider references.
   */
  public static MembersInjector<SensorSettingsFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<DeviceSettingsWakeUpViewModel.Factory> wakeUpFactoryProvider,
      Provider<SensorSettingsViewModel.Factory> factoryProvider) {
    return new SensorSettingsFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, wakeUpFactoryProvider, factoryProvider);
  }

  @Override
  public void injectMembers(SensorSettingsFragment instance) {
    // Providers are queried here, per injection, so scoping of each provider decides whether
    // fragments share instances.
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    // The wake-up factory is injected after the three services and before this fragment's own
    // factory.
    BaseDeviceSettingsFragment_MembersInjector.injectWakeUpFactory(instance, wakeUpFactoryProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Public and static so the factory can be assigned without an injector instance; it writes the
   * fragment's factory field directly and performs no null check.
   */
  public static void injectFactory(SensorSettingsFragment instance,
      SensorSettingsViewModel.Factory factory) {
    instance.factory = factory;
  }
}
