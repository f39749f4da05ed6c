/*
 * Fills the injectable fields of a ThermostatClimateFragment. It holds five providers: three for
 * the services set by the BaseFragment_MembersInjector helpers, one for the
 * ThermostatControlViewModel.Factory, and one for the ThermostatClimateViewModel.Factory.
 * injectMembers writes them in that order and reuses
 * ThermostatControlFragment_MembersInjector.injectFactory for the shared factory field, so the
 * fragment ends up holding both factories.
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

public final class ThermostatClimateFragment_MembersInjector implements MembersInjector<ThermostatClimateFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  /**
   * Feeds the shared factory field. Since injectFactory accepts this fragment,
   * ThermostatClimateFragment must be a ThermostatControlFragment.
   */
  private final Provider<ThermostatControlViewModel.Factory> factoryProvider;

  /**
   * Feeds the climateFactory field, which is the only field this injector writes with its own
   * helper.
   */
  private final Provider<ThermostatClimateViewModel.Factory> climateFactoryProvider;

  public ThermostatClimateFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<ThermostatControlViewModel.Factory> factoryProvider,
      Provider<ThermostatClimateViewModel.Factory> climateFactoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
    this.climateFactoryProvider = climateFactoryProvider;
  }

  /**
   * Same as the constructor. The providers are kept as given, without null checks.
   */
  public static MembersInjector<ThermostatClimateFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<ThermostatControlViewModel.Factory> factoryProvider,
      Provider<ThermostatClimateViewModel.Factory> climateFactoryProvider) {
    return new ThermostatClimateFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider, climateFactoryProvider);
  }

  @Override
  public void injectMembers(ThermostatClimateFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    ThermostatControlFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    injectClimateFactory(instance, climateFactoryProvider.get());
  }

  /**
   * Writes the field directly, so climateFactory must be visible from this package. Calling this
   * on an already injected instance simply replaces the earlier value.
   */
  public static void injectClimateFactory(ThermostatClimateFragment instance,
      ThermostatClimateViewModel.Factory climateFactory) {
    instance.climateFactory = climateFactory;
  }
}
