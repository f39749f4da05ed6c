/*
 * Fills the injectable fields of a ThermostatControlFragment through Dagger. The constructor
 * stores four providers, and injectMembers pulls one value from each and writes it into the
 * fragment. The first three values go through the shared BaseFragment_MembersInjector helpers. The
 * ViewModel factory goes through the static injectFactory, which the climate and holds injectors
 * also call for their own fragments.
 */
package com.selrono.oneapp.control.thermostat;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThermostatControlFragment_MembersInjector implements MembersInjector<ThermostatControlFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  /**
   * Supplies the ThermostatControlViewModel.Factory written into the fragment's factory field.
   */
  private final Provider<ThermostatControlViewModel.Factory> factoryProvider;

  public ThermostatControlFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<ThermostatControlViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Same as calling the constructor. The providers are stored as given with no null check, so a
   * null one fails only when injectMembers calls get() on it.
   */
  public static MembersInjector<ThermostatControlFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<ThermostatControlViewModel.Factory> factoryProvider) {
    return new ThermostatControlFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  @Override
  public void injectMembers(ThermostatControlFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(ThermostatControlFragment instance,
      ThermostatControlViewModel.Factory factory) {
    instance.factory = factory;
  }
}
