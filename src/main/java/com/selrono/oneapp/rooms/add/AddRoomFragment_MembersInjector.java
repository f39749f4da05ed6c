/*
 * Fills the injectable fields of an AddRoomFragment across three levels of its class hierarchy.
 * The screen-tracking, auth and review services go through the BaseFragment_MembersInjector
 * helpers. The wake-up view-model factory goes through BaseDeviceSettingsFragment_MembersInjector,
 * and the AddRoomViewModel.Factory is written to the fragment's own factory field. The five
 * providers are stored at construction and resolved only inside injectMembers.
 */
package com.selrono.oneapp.rooms.add;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.devices.settings.BaseDeviceSettingsFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.DeviceSettingsWakeUpViewModel;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddRoomFragment_MembersInjector implements MembersInjector<AddRoomFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  /**
   * Supplies the wake-up factory for the device-settings base class, not for AddRoomFragment's own
   * field.
   */
  private final Provider<DeviceSettingsWakeUpViewModel.Factory> wakeUpFactoryProvider;

  /**
   * Supplies the AddRoomViewModel.Factory that injectFactory assigns to the fragment's own field.
   */
  private final Provider<AddRoomViewModel.Factory> factoryProvider;

  public AddRoomFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<DeviceSettingsWakeUpViewModel.Factory> wakeUpFactoryProvider,
      Provider<AddRoomViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.wakeUpFactoryProvider = wakeUpFactoryProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<AddRoomFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<DeviceSettingsWakeUpViewModel.Factory> wakeUpFactoryProvider,
      Provider<AddRoomViewModel.Factory> factoryProvider) {
    return new AddRoomFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, wakeUpFactoryProvider, factoryProvider);
  }

  @Override
  public void injectMembers(AddRoomFragment instance) {
    // The base-class fields are filled first, then the device-settings field, and the subclass's
    // own field is set last.
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    // This is handled by the intermediate base class's injector, because the wake-up factory field
    // is declared there rather than in AddRoomFragment.
    BaseDeviceSettingsFragment_MembersInjector.injectWakeUpFactory(instance, wakeUpFactoryProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * The method is static, so callers can set the field without providers. The direct assignment
   * needs factory to be visible within this package.
   */
  public static void injectFactory(AddRoomFragment instance, AddRoomViewModel.Factory factory) {
    instance.factory = factory;
  }
}
