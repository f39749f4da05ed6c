/*
 * Fills the dependency fields of an AddThermostatScheduleSetpointCommissioningFragment from six
 * Providers stored at construction. injectMembers resolves each Provider in turn and passes the
 * value to a setter. The three base-fragment setters run first, then the commissioning-fragment
 * setter, then this class's own two static setters. The static setters write the fragment's fields
 * directly and accept any value, null included.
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
 * All fields are final and hold only Provider references, so one injector can fill any number of
 * fragment instances; values are fetched afresh on each injectMembers call.
 */
public final class AddThermostatScheduleSetpointCommissioningFragment_MembersInjector implements MembersInjector<AddThermostatScheduleSetpointCommissioningFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  /**
   * Its value is written by CommissioningFragment_MembersInjector, not by a setter in this class.
   */
  private final Provider<CommissioningViewModel.Factory> commissioningFactoryProvider;

  /**
   * Feeds the fragment's factory field through injectFactory.
   */
  private final Provider<AddThermostatScheduleSetpointCommissioningViewModel.Factory> factoryProvider;

  /**
   * Feeds the fragment's scheduleViewModelFactory field through injectScheduleViewModelFactory.
   */
  private final Provider<ThermostatScheduleCommissioningViewModel.Factory> scheduleViewModelFactoryProvider;

  public AddThermostatScheduleSetpointCommissioningFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider,
      Provider<AddThermostatScheduleSetpointCommissioningViewModel.Factory> factoryProvider,
      Provider<ThermostatScheduleCommissioningViewModel.Factory> scheduleViewModelFactoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.commissioningFactoryProvider = commissioningFactoryProvider;
    this.factoryProvider = factoryProvider;
    this.scheduleViewModelFactoryProvider = scheduleViewModelFactoryProvider;
  }

  /**
   * Builds a new injector on every call and caches nothing; the arguments map one-to-one onto the
   * constructor's parameters.
   */
  public static MembersInjector<AddThermostatScheduleSetpointCommissioningFragment> create(Provider<ScreenTrackingService> screenTrackingServiceProvider, Provider<AuthRequireService> authRequireServiceProvider, Provider<InAppReviewService> inAppReviewServiceProvider, Provider<CommissioningViewModel.Factory> commissioningFactoryProvider, Provider<AddThermostatScheduleSetpointCommissioningViewModel.Factory> factoryProvider, Provider<ThermostatScheduleCommissioningViewModel.Factory> scheduleViewModelFactoryProvider) {
    return new AddThermostatScheduleSetpointCommissioningFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, commissioningFactoryProvider, factoryProvider, scheduleViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddThermostatScheduleSetpointCommissioningFragment instance) {
    // Provider.get() runs here, at injection time, rather than in the constructor, so each
    // fragment gets what the Providers yield at that moment; if one get() throws, the fields
    // assigned after it stay unset.
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    // The commissioning factory is set after the base-fragment fields and before the two fields
    // declared for this screen.
    CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningFactoryProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectScheduleViewModelFactory(instance, scheduleViewModelFactoryProvider.get());
  }

  /**
   * Plain assignment with no null check; it compiles only because the field is not private and
   * this class shares the fragment's package.
   */
  public static void injectFactory(AddThermostatScheduleSetpointCommissioningFragment instance,
      AddThermostatScheduleSetpointCommissioningViewModel.Factory factory) {
    instance.factory = factory;
  }

  /**
   * Same direct assignment as injectFactory, for the schedule view model factory; a later call
   * overwrites an earlier value.
   */
  public static void injectScheduleViewModelFactory(
      AddThermostatScheduleSetpointCommissioningFragment instance,
      ThermostatScheduleCommissioningViewModel.Factory scheduleViewModelFactory) {
    instance.scheduleViewModelFactory = scheduleViewModelFactory;
  }
}
