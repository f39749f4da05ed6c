/*
 * Fills the injectable fields of a ThermostatFilterReplacementFragment from four Dagger providers.
 * The constructor, or the static create, stores the providers. injectMembers then takes one value
 * from each provider. It writes the three base-fragment services through
 * BaseFragment_MembersInjector and afterwards sets the fragment's own view-model factory through
 * injectFactory.
 */
package com.selrono.oneapp.devices.settings.thermostat.filter;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThermostatFilterReplacementFragment_MembersInjector implements MembersInjector<ThermostatFilterReplacementFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  /**
   * Supplies the ThermostatFilterReplacementViewModel.Factory, the only dependency that this class
   * writes itself rather than handing to BaseFragment_MembersInjector.
   */
  private final Provider<ThermostatFilterReplacementViewModel.Factory> factoryProvider;

  public ThermostatFilterReplacementFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<ThermostatFilterReplacementViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ThermostatFilterReplacementFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<ThermostatFilterReplacementViewModel.Factory> factoryProvider) {
    return new ThermostatFilterReplacementFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  @Override
  public void injectMembers(ThermostatFilterReplacementFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Assigns the factory field directly with no null check, which requires that field to be visible
   * from this package. Because it is static, it can be called without an injector instance, for
   * example by code that already holds a Factory.
   */
  public static void injectFactory(ThermostatFilterReplacementFragment instance,
      ThermostatFilterReplacementViewModel.Factory factory) {
    instance.factory = factory;
  }
}
