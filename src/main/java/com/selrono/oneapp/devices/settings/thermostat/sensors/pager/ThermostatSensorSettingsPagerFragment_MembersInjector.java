/*
 * Fills the injectable fields of a ThermostatSensorSettingsPagerFragment from four Dagger
 * providers captured at construction or through create. injectMembers takes one value from each
 * provider. It routes the three base-fragment services through BaseFragment_MembersInjector and
 * then sets the pager view-model factory with injectFactory.
 */
package com.selrono.oneapp.devices.settings.thermostat.sensors.pager;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThermostatSensorSettingsPagerFragment_MembersInjector implements MembersInjector<ThermostatSensorSettingsPagerFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  /**
   * Supplies the ThermostatSensorSettingsPagerViewModel.Factory, the only provider whose value
   * this class writes into the fragment itself rather than through BaseFragment_MembersInjector.
   */
  private final Provider<ThermostatSensorSettingsPagerViewModel.Factory> factoryProvider;

  public ThermostatSensorSettingsPagerFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<ThermostatSensorSettingsPagerViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ThermostatSensorSettingsPagerFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<ThermostatSensorSettingsPagerViewModel.Factory> factoryProvider) {
    return new ThermostatSensorSettingsPagerFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  @Override
  public void injectMembers(ThermostatSensorSettingsPagerFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Assigns the factory field directly without any null check, which depends on that field being
   * reachable from this package. It is static, so it can be used without constructing an injector.
   */
  public static void injectFactory(ThermostatSensorSettingsPagerFragment instance,
      ThermostatSensorSettingsPagerViewModel.Factory factory) {
    instance.factory = factory;
  }
}
