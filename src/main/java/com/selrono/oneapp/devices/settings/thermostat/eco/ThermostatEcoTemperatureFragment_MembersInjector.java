/*
 * Fills the injectable fields of a ThermostatEcoTemperatureFragment from four Dagger providers.
 * Unlike the sensor fragments' injectors, it sets no wake-up factory: only the three base fragment
 * fields and the fragment's own factory. The constructor or create just stores the providers. Each
 * injectMembers call queries every provider once, so a null provider shows up as a
 * NullPointerException only at that point.
 */
package com.selrono.oneapp.devices.settings.thermostat.eco;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThermostatEcoTemperatureFragment_MembersInjector implements MembersInjector<ThermostatEcoTemperatureFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  /**
   * Supplies the view-model factory for the fragment's own field; the other three providers cover
   * inherited fields.
   */
  private final Provider<ThermostatEcoTemperatureViewModel.Factory> factoryProvider;

  public ThermostatEcoTemperatureFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<ThermostatEcoTemperatureViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Static equivalent of the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<ThermostatEcoTemperatureFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<ThermostatEcoTemperatureViewModel.Factory> factoryProvider) {
    return new ThermostatEcoTemperatureFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  /**
   * Inherited fields are set before the fragment's own factory. No setter depends on another, and
   * each provider is read fresh on every call, so sharing depends on binding scope.
   */
  @Override
  public void injectMembers(ThermostatEcoTemperatureFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Public static so it can be used without an injector instance, like the
   * BaseFragment_MembersInjector setters above. It writes the field directly and stores null as
   * given.
   */
  public static void injectFactory(ThermostatEcoTemperatureFragment instance,
      ThermostatEcoTemperatureViewModel.Factory factory) {
    instance.factory = factory;
  }
}
