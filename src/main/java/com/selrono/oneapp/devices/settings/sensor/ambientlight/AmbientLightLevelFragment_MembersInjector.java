/*
 * Fills the injectable fields of an AmbientLightLevelFragment from five Dagger providers. The
 * constructor or create only stores the providers. Each injectMembers call then asks every
 * provider for a value once and hands it to a static setter. The setters for inherited fields come
 * from the superclasses' injectors, and the fragment's own factory field is set by injectFactory.
 * A null provider is not caught when it is stored; it fails with a NullPointerException at the
 * first injectMembers call.
 */
package com.selrono.oneapp.devices.settings.sensor.ambientlight;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.devices.settings.BaseDeviceSettingsFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.DeviceSettingsWakeUpViewModel;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmbientLightLevelFragment_MembersInjector implements MembersInjector<AmbientLightLevelFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<DeviceSettingsWakeUpViewModel.Factory> wakeUpFactoryProvider;

  /**
   * Supplies the view-model factory written to the fragment's own factory field; the other four
   * providers feed inherited fields.
   */
  private final Provider<AmbientLightLevelViewModel.Factory> factoryProvider;

  public AmbientLightLevelFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<DeviceSettingsWakeUpViewModel.Factory> wakeUpFactoryProvider,
      Provider<AmbientLightLevelViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.wakeUpFactoryProvider = wakeUpFactoryProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Static entry point that does the same as the constructor; it is typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<AmbientLightLevelFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<DeviceSettingsWakeUpViewModel.Factory> wakeUpFactoryProvider,
      Provider<AmbientLightLevelViewModel.Factory> factoryProvider) {
    return new AmbientLightLevelFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, wakeUpFactoryProvider, factoryProvider);
  }

  /**
   * Values are fetched at injection time, not when the injector is built, so whether two fragments
   * share an object depends on how each binding is scoped in the component.
   */
  @Override
  public void injectMembers(AmbientLightLevelFragment instance) {
    // Inherited fields are set first, base fragment before device-settings base, and the
    // fragment's own field last. No setter reads another field, so the order does not change the
    // result.
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    BaseDeviceSettingsFragment_MembersInjector.injectWakeUpFactory(instance, wakeUpFactoryProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Static and public so it can be used without an injector instance, the same way injectMembers
   * uses BaseFragment_MembersInjector's static setters. It writes the field directly, so that
   * field must be visible to this package, and a null factory is stored as is.
   */
  public static void injectFactory(AmbientLightLevelFragment instance,
      AmbientLightLevelViewModel.Factory factory) {
    instance.factory = factory;
  }
}
