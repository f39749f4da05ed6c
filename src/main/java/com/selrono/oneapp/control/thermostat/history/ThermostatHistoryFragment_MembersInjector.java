/*
 * Fills a ThermostatHistoryFragment's injected fields with values from five Dagger providers. The
 * providers are held from construction. Each injectMembers call pulls one value from each provider
 * and hands it to a setter. The first three setters belong to BaseFragment_MembersInjector, the
 * fourth to ThermostatControlFragment_MembersInjector, and the last is this class's own
 * injectHistoryFactory.
 */
package com.selrono.oneapp.control.thermostat.history;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.control.thermostat.ThermostatControlFragment_MembersInjector;
import com.selrono.oneapp.control.thermostat.ThermostatControlViewModel;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThermostatHistoryFragment_MembersInjector implements MembersInjector<ThermostatHistoryFragment> {
  /**
   * The providers are kept, not their values, so each injectMembers call resolves fresh values
   * according to each binding's scope.
   */
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<ThermostatControlViewModel.Factory> factoryProvider;

  /**
   * Supplies the factory stored in the fragment's historyFactory field; it is separate from
   * factoryProvider, which feeds the inherited factory field.
   */
  private final Provider<ThermostatHistoryViewModel.Factory> historyFactoryProvider;

  public ThermostatHistoryFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<ThermostatControlViewModel.Factory> factoryProvider,
      Provider<ThermostatHistoryViewModel.Factory> historyFactoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
    this.historyFactoryProvider = historyFactoryProvider;
  }

  /**
   * Static entry point that only wraps the constructor; its parameter order matches the
   * constructor exactly.
   */
  public static MembersInjector<ThermostatHistoryFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<ThermostatControlViewModel.Factory> factoryProvider,
      Provider<ThermostatHistoryViewModel.Factory> historyFactoryProvider) {
    return new ThermostatHistoryFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider, historyFactoryProvider);
  }

  /**
   * Setters run in a fixed order: the three BaseFragment fields, then the factory set through
   * ThermostatControlFragment_MembersInjector, then historyFactory. A provider that throws stops
   * the sequence, so the fields after it keep their previous values.
   */
  @Override
  public void injectMembers(ThermostatHistoryFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    ThermostatControlFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    injectHistoryFactory(instance, historyFactoryProvider.get());
  }

  public static void injectHistoryFactory(ThermostatHistoryFragment instance,
      ThermostatHistoryViewModel.Factory historyFactory) {
    instance.historyFactory = historyFactory;
  }
}
