/*
 * Fills the injectable fields of a ThermostatSensorPairingFragment from five Dagger providers
 * stored at construction. Each injectMembers call takes one value from every provider and passes
 * them down the class chain in order: three to the base fragment injector, one to the
 * commissioning fragment injector, and the pairing view-model factory to this class's own
 * injectFactory. The providers are read only inside injectMembers, never in the constructor or
 * create, so their bindings are resolved at injection time.
 */
package com.selrono.oneapp.commissioning.thermostat.sensor.pairing;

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
public final class ThermostatSensorPairingFragment_MembersInjector implements MembersInjector<ThermostatSensorPairingFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<CommissioningViewModel.Factory> commissioningFactoryProvider;

  /**
   * Supplies the factory for the pairing screen's own view model, which is separate from the
   * commissioning factory above.
   */
  private final Provider<ThermostatSensorPairingViewModel.Factory> factoryProvider;

  public ThermostatSensorPairingFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider,
      Provider<ThermostatSensorPairingViewModel.Factory> factoryProvider) {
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
  public static MembersInjector<ThermostatSensorPairingFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider,
      Provider<ThermostatSensorPairingViewModel.Factory> factoryProvider) {
    return new ThermostatSensorPairingFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, commissioningFactoryProvider, factoryProvider);
  }

  @Override
  public void injectMembers(ThermostatSensorPairingFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningFactoryProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Assigns the given factory straight to the fragment's field with no null check, so a null
   * argument leaves the field null. It is static, so a caller can set the factory without any
   * provider.
   */
  public static void injectFactory(ThermostatSensorPairingFragment instance,
      ThermostatSensorPairingViewModel.Factory factory) {
    instance.factory = factory;
  }
}
