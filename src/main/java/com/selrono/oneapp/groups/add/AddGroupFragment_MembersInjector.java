/*
 * Fills the injected fields of an AddGroupFragment. injectMembers takes one value from each of
 * five providers. It passes four of them to the static field setters of
 * BaseFragment_MembersInjector and BaseDeviceSettingsFragment_MembersInjector, then sets the
 * fragment's own factory field through injectFactory. The providers are fixed at construction, so
 * each injection asks them for values afresh.
 */
package com.selrono.oneapp.groups.add;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.devices.settings.BaseDeviceSettingsFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.DeviceSettingsWakeUpViewModel;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddGroupFragment_MembersInjector implements MembersInjector<AddGroupFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  /**
   * Feeds the wake-up factory setter that comes from the device settings base fragment's injector.
   */
  private final Provider<DeviceSettingsWakeUpViewModel.Factory> wakeUpFactoryProvider;

  private final Provider<AddGroupViewModel.Factory> factoryProvider;

  public AddGroupFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<DeviceSettingsWakeUpViewModel.Factory> wakeUpFactoryProvider,
      Provider<AddGroupViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.wakeUpFactoryProvider = wakeUpFactoryProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<AddGroupFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<DeviceSettingsWakeUpViewModel.Factory> wakeUpFactoryProvider,
      Provider<AddGroupViewModel.Factory> factoryProvider) {
    // Wraps the five providers without calling them, so no values are fetched until injectMembers
    // runs.
    return new AddGroupFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, wakeUpFactoryProvider, factoryProvider);
  }

  @Override
  public void injectMembers(AddGroupFragment instance) {
    // Inherited members are set first, in the order the base setters are called, and the
    // fragment's own factory comes last. Each provider is queried once per injectMembers call.
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    BaseDeviceSettingsFragment_MembersInjector.injectWakeUpFactory(instance, wakeUpFactoryProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Assigns the field directly. Because the method is static, it needs no injector instance and
   * can be called on its own.
   */
  public static void injectFactory(AddGroupFragment instance, AddGroupViewModel.Factory factory) {
    instance.factory = factory;
  }
}
