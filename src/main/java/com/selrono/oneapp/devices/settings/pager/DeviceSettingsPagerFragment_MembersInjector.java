/*
 * Fills a DeviceSettingsPagerFragment's injectable fields from four Dagger providers held since
 * construction. injectMembers first routes the screen-tracking, auth and in-app-review services
 * through the static setters of BaseFragment_MembersInjector, then assigns the
 * DeviceSettingsPagerViewModel.Factory to the fragment's own factory field. Providers are resolved
 * on each injectMembers call, not when the injector is created.
 */
package com.selrono.oneapp.devices.settings.pager;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceSettingsPagerFragment_MembersInjector implements MembersInjector<DeviceSettingsPagerFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<DeviceSettingsPagerViewModel.Factory> factoryProvider;

  public DeviceSettingsPagerFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<DeviceSettingsPagerViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Static entry point equivalent to the constructor; it returns a new injector on each call,
   * wrapping the same provider references.
   */
  public static MembersInjector<DeviceSettingsPagerFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<DeviceSettingsPagerViewModel.Factory> factoryProvider) {
    return new DeviceSettingsPagerFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  @Override
  public void injectMembers(DeviceSettingsPagerFragment instance) {
    // Each of these get calls runs per injection, so a provider without scoping can hand a
    // different instance to each fragment it injects.
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    // The subclass field is assigned after the three services set through
    // BaseFragment_MembersInjector.
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Public and static so the factory can be set without an injector instance; the value goes
   * straight into the fragment's factory field, and nothing here rejects null.
   */
  public static void injectFactory(DeviceSettingsPagerFragment instance,
      DeviceSettingsPagerViewModel.Factory factory) {
    instance.factory = factory;
  }
}
