/*
 * Fills a ThermostatScheduleFragment's injected fields from four Dagger providers.
 * BaseFragment_MembersInjector's static setters take the screen tracking, auth and in-app review
 * services. injectFactory then stores the ThermostatScheduleViewModel.Factory. The providers are
 * fixed at construction and queried again on every injectMembers call.
 */
package com.selrono.oneapp.control.thermostat.schedule;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThermostatScheduleFragment_MembersInjector implements MembersInjector<ThermostatScheduleFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<ThermostatScheduleViewModel.Factory> factoryProvider;

  public ThermostatScheduleFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<ThermostatScheduleViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ThermostatScheduleFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<ThermostatScheduleViewModel.Factory> factoryProvider) {
    return new ThermostatScheduleFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  /**
   * Order is the three BaseFragment fields, then factory. A throwing provider leaves every later
   * field unset.
   */
  @Override
  public void injectMembers(ThermostatScheduleFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Plain field write with no null check, so the field must be non-private. Being public and
   * static lets other injectors for this fragment reuse it.
   */
  public static void injectFactory(ThermostatScheduleFragment instance,
      ThermostatScheduleViewModel.Factory factory) {
    instance.factory = factory;
  }
}
