/*
 * Fills the dependency fields of a SaveThermostatSchedulesFragment from five Providers stored at
 * construction. injectMembers calls get() on each Provider and hands the result to a setter. The
 * base-fragment fields are set first, then the commissioning factory, then the schedule view model
 * factory through this class's static setter. That setter assigns the field directly and accepts
 * any value, including null.
 */
package com.selrono.oneapp.commissioning.thermostat.schedules;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.commissioning.CommissioningFragment_MembersInjector;
import com.selrono.oneapp.commissioning.CommissioningViewModel;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The fields are final Provider references, so a single injector can be reused for many fragment
 * instances.
 */
public final class SaveThermostatSchedulesFragment_MembersInjector implements MembersInjector<SaveThermostatSchedulesFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<CommissioningViewModel.Factory> commissioningFactoryProvider;

  /**
   * Supplies the fragment's scheduleViewModelFactory field; this screen has no separate factory
   * field.
   */
  private final Provider<ThermostatScheduleCommissioningViewModel.Factory> scheduleViewModelFactoryProvider;

  public SaveThermostatSchedulesFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider,
      Provider<ThermostatScheduleCommissioningViewModel.Factory> scheduleViewModelFactoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.commissioningFactoryProvider = commissioningFactoryProvider;
    this.scheduleViewModelFactoryProvider = scheduleViewModelFactoryProvider;
  }

  /**
   * Returns a new injector on every call, with nothing cached between calls.
   */
  public static MembersInjector<SaveThermostatSchedulesFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider,
      Provider<ThermostatScheduleCommissioningViewModel.Factory> scheduleViewModelFactoryProvider) {
    return new SaveThermostatSchedulesFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, commissioningFactoryProvider, scheduleViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SaveThermostatSchedulesFragment instance) {
    // Values are resolved here rather than in the constructor; if a get() throws, the remaining
    // fields are left unset.
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningFactoryProvider.get());
    // Runs last, after all inherited fields are assigned.
    injectScheduleViewModelFactory(instance, scheduleViewModelFactoryProvider.get());
  }

  /**
   * Writes the field without checks; this works only because the field is not private and this
   * class sits in the fragment's package.
   */
  public static void injectScheduleViewModelFactory(SaveThermostatSchedulesFragment instance,
      ThermostatScheduleCommissioningViewModel.Factory scheduleViewModelFactory) {
    instance.scheduleViewModelFactory = scheduleViewModelFactory;
  }
}
