/*
 * Fills the injectable fields of a ThermostatSensorPinFragment from five Dagger providers stored
 * at construction. Each injectMembers call takes one value from every provider and passes them
 * along the class chain in order: three to the base fragment injector, one to the commissioning
 * fragment injector, and the PIN view-model factory to this class's own injectFactory. No provider
 * is read before injectMembers runs, so bindings are resolved at injection time.
 */
package com.selrono.oneapp.commissioning.thermostat.sensor.pin;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.commissioning.CommissioningFragment_MembersInjector;
import com.selrono.oneapp.commissioning.CommissioningViewModel;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only final provider references, so one instance can inject any number of fragments.
 */
public final class ThermostatSensorPinFragment_MembersInjector implements MembersInjector<ThermostatSensorPinFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<CommissioningViewModel.Factory> commissioningFactoryProvider;

  /**
   * Supplies the factory for the PIN screen's own view model, which is separate from the
   * commissioning factory above.
   */
  private final Provider<ThermostatSensorPinViewModel.Factory> factoryProvider;

  public ThermostatSensorPinFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider,
      Provider<ThermostatSensorPinViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.commissioningFactoryProvider = commissioningFactoryProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Static entry point that only wraps the constructor, so the argument order must match the
   * constructor's.
   */
  public static MembersInjector<ThermostatSensorPinFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider,
      Provider<ThermostatSensorPinViewModel.Factory> factoryProvider) {
    return new ThermostatSensorPinFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, commissioningFactoryProvider, factoryProvider);
  }

  @Override
  public void injectMembers(ThermostatSensorPinFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningFactoryProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Assigns the given factory directly to the fragment's field with no null check. It is static,
   * so a caller can set the factory without a provider.
   */
  public static void injectFactory(ThermostatSensorPinFragment instance,
      ThermostatSensorPinViewModel.Factory factory) {
    instance.factory = factory;
  }
}
