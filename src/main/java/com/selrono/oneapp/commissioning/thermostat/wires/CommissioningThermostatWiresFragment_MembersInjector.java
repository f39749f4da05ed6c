/*
 * Fills a CommissioningThermostatWiresFragment's injected fields from five Dagger providers given
 * at construction. injectMembers sets the three base-fragment services, then the commissioning
 * view-model factory, through the static helpers of BaseFragment_MembersInjector and
 * CommissioningFragment_MembersInjector, and finally its own ThermostatWiresViewModel.Factory. All
 * five providers are resolved with get() during injection, so the fragment holds concrete objects
 * rather than providers, and each injectMembers call asks each provider once.
 */
package com.selrono.oneapp.commissioning.thermostat.wires;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.commissioning.CommissioningFragment_MembersInjector;
import com.selrono.oneapp.commissioning.CommissioningViewModel;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommissioningThermostatWiresFragment_MembersInjector implements MembersInjector<CommissioningThermostatWiresFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<CommissioningViewModel.Factory> commissioningFactoryProvider;

  /**
   * Resolved at injection time, unlike the ValveTypeViewModel provider in the valve-type injector;
   * the fragment receives a ready factory object to use later.
   */
  private final Provider<ThermostatWiresViewModel.Factory> factoryProvider;

  public CommissioningThermostatWiresFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider,
      Provider<ThermostatWiresViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.commissioningFactoryProvider = commissioningFactoryProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Static counterpart of the constructor that builds a new injector on each call.
   */
  public static MembersInjector<CommissioningThermostatWiresFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider,
      Provider<ThermostatWiresViewModel.Factory> factoryProvider) {
    return new CommissioningThermostatWiresFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, commissioningFactoryProvider, factoryProvider);
  }

  @Override
  public void injectMembers(CommissioningThermostatWiresFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningFactoryProvider.get());
    // If factoryProvider.get() throws, the four fields set above stay assigned while the factory
    // field keeps its previous value.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(CommissioningThermostatWiresFragment instance,
      ThermostatWiresViewModel.Factory factory) {
    // Plain field write, so factory must be visible from this package; whatever value is passed,
    // null included, is stored as given.
    instance.factory = factory;
  }
}
