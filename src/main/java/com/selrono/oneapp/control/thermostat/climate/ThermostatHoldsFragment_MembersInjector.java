/*
 * Fills the injectable fields of a ThermostatHoldsFragment. Three of its five providers cover the
 * services set through the BaseFragment_MembersInjector helpers. The fourth covers the
 * ThermostatControlViewModel.Factory set through
 * ThermostatControlFragment_MembersInjector.injectFactory, and the fifth the
 * ThermostatHoldsViewModel.Factory set by injectHoldsFactory. It works like the climate fragment
 * injector and differs only in the last factory and the field it writes.
 */
package com.selrono.oneapp.control.thermostat.climate;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.control.thermostat.ThermostatControlFragment_MembersInjector;
import com.selrono.oneapp.control.thermostat.ThermostatControlViewModel;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThermostatHoldsFragment_MembersInjector implements MembersInjector<ThermostatHoldsFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  /**
   * Because injectFactory takes this fragment, ThermostatHoldsFragment must be a
   * ThermostatControlFragment, and it receives the same factory field.
   */
  private final Provider<ThermostatControlViewModel.Factory> factoryProvider;

  private final Provider<ThermostatHoldsViewModel.Factory> holdsFactoryProvider;

  public ThermostatHoldsFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<ThermostatControlViewModel.Factory> factoryProvider,
      Provider<ThermostatHoldsViewModel.Factory> holdsFactoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
    this.holdsFactoryProvider = holdsFactoryProvider;
  }

  /**
   * Same as the constructor. The providers are stored without null checks, so a null one fails
   * only when injectMembers calls get() on it.
   */
  public static MembersInjector<ThermostatHoldsFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<ThermostatControlViewModel.Factory> factoryProvider,
      Provider<ThermostatHoldsViewModel.Factory> holdsFactoryProvider) {
    return new ThermostatHoldsFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider, holdsFactoryProvider);
  }

  @Override
  public void injectMembers(ThermostatHoldsFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    ThermostatControlFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    injectHoldsFactory(instance, holdsFactoryProvider.get());
  }

  /**
   * Writes the field directly, so holdsFactory must be visible from this package. Calling it again
   * replaces the earlier factory.
   */
  public static void injectHoldsFactory(ThermostatHoldsFragment instance,
      ThermostatHoldsViewModel.Factory holdsFactory) {
    instance.holdsFactory = holdsFactory;
  }
}
