/*
 * Fills the injected fields of a SelectGroupFragment. injectMembers takes one value from each of
 * five providers. Three go to BaseFragment_MembersInjector's static setters, the wake-up factory
 * goes to BaseDeviceSettingsFragment_MembersInjector, and the select-group view model factory goes
 * to the fragment's own field via injectFactory. The wiring matches the add-group injector and
 * differs only in the view model factory type.
 */
package com.selrono.oneapp.groups.select;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.devices.settings.BaseDeviceSettingsFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.DeviceSettingsWakeUpViewModel;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectGroupFragment_MembersInjector implements MembersInjector<SelectGroupFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  /**
   * Source for the wake-up factory field that the device settings base fragment's injector sets.
   */
  private final Provider<DeviceSettingsWakeUpViewModel.Factory> wakeUpFactoryProvider;

  private final Provider<SelectGroupViewModel.Factory> factoryProvider;

  public SelectGroupFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<DeviceSettingsWakeUpViewModel.Factory> wakeUpFactoryProvider,
      Provider<SelectGroupViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.wakeUpFactoryProvider = wakeUpFactoryProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Returns the injector as a MembersInjector; the providers are stored without being called.
   */
  public static MembersInjector<SelectGroupFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<DeviceSettingsWakeUpViewModel.Factory> wakeUpFactoryProvider,
      Provider<SelectGroupViewModel.Factory> factoryProvider) {
    return new SelectGroupFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, wakeUpFactoryProvider, factoryProvider);
  }

  @Override
  public void injectMembers(SelectGroupFragment instance) {
    // Inherited fields are set before the fragment's own factory. Each provider is called once per
    // injection, so every injected fragment gets whatever that provider returns at that moment.
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    BaseDeviceSettingsFragment_MembersInjector.injectWakeUpFactory(instance, wakeUpFactoryProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Plain field assignment. Because the method is static, it can set the factory on a fragment
   * without building an injector.
   */
  public static void injectFactory(SelectGroupFragment instance,
      SelectGroupViewModel.Factory factory) {
    instance.factory = factory;
  }
}
