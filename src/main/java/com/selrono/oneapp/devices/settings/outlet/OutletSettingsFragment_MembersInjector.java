/*
 * Fills an OutletSettingsFragment's injectable fields from four Dagger providers captured at
 * construction. injectMembers passes the screen-tracking, auth and in-app-review services to
 * static methods of BaseFragment_MembersInjector, then writes the view-model factory into the
 * fragment's own factory field, in that order. The providers are queried on every injectMembers
 * call rather than when the injector is built, so whether two fragments share an instance depends
 * on how each provider is scoped.
 */
package com.selrono.oneapp.devices.settings.outlet;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OutletSettingsFragment_MembersInjector implements MembersInjector<OutletSettingsFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<OutletSettingsViewModel.Factory> factoryProvider;

  public OutletSettingsFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<OutletSettingsViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Static entry point with the same effect as the constructor; each call returns a new injector
   * holding the given provider references.
   */
  public static MembersInjector<OutletSettingsFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<OutletSettingsViewModel.Factory> factoryProvider) {
    return new OutletSettingsFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  @Override
  public void injectMembers(OutletSettingsFragment instance) {
    // Calling get here, at injection time, means each fragment receives whatever the provider
    // yields at that moment rather than a value fixed when the injector was created.
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    // The subclass field is set last, after the three services that go through
    // BaseFragment_MembersInjector.
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Public and static so the factory can be assigned without an injector instance; it writes the
   * fragment's factory field directly with no null check, so a null factory is stored as is.
   */
  public static void injectFactory(OutletSettingsFragment instance,
      OutletSettingsViewModel.Factory factory) {
    instance.factory = factory;
  }
}
