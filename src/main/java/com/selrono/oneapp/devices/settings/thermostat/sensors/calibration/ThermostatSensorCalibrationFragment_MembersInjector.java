/*
 * Fills the injectable fields of a ThermostatSensorCalibrationFragment from four Dagger providers
 * held in final fields. injectMembers fetches one value from each provider. It passes the
 * screen-tracking, auth and in-app-review services to BaseFragment_MembersInjector and then stores
 * the calibration view-model factory through injectFactory.
 */
package com.selrono.oneapp.devices.settings.thermostat.sensors.calibration;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThermostatSensorCalibrationFragment_MembersInjector implements MembersInjector<ThermostatSensorCalibrationFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  /**
   * Supplies the ThermostatSensorCalibrationViewModel.Factory, the one dependency that this class
   * assigns itself instead of delegating it to BaseFragment_MembersInjector.
   */
  private final Provider<ThermostatSensorCalibrationViewModel.Factory> factoryProvider;

  public ThermostatSensorCalibrationFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<ThermostatSensorCalibrationViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ThermostatSensorCalibrationFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<ThermostatSensorCalibrationViewModel.Factory> factoryProvider) {
    return new ThermostatSensorCalibrationFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  @Override
  public void injectMembers(ThermostatSensorCalibrationFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Writes the fragment's factory field directly and does not check for null. This relies on that
   * field being accessible from this package. Being static, it needs no injector instance to be
   * called.
   */
  public static void injectFactory(ThermostatSensorCalibrationFragment instance,
      ThermostatSensorCalibrationViewModel.Factory factory) {
    instance.factory = factory;
  }
}
