/*
 * Fills the dependency fields of a SensorNameFragment from five Providers stored at construction.
 * injectMembers resolves each Provider and passes the value to a setter. The inherited
 * base-fragment and commissioning fields come first, then the fragment's own factory field through
 * injectFactory, which assigns directly without a null check.
 */
package com.selrono.oneapp.commissioning.thermostat.sensor.name;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.commissioning.CommissioningFragment_MembersInjector;
import com.selrono.oneapp.commissioning.CommissioningViewModel;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only final Provider references, so the same injector can fill any number of fragments.
 */
public final class SensorNameFragment_MembersInjector implements MembersInjector<SensorNameFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<CommissioningViewModel.Factory> commissioningFactoryProvider;

  /**
   * Feeds the fragment's factory field, a SensorNameViewModel.Factory.
   */
  private final Provider<SensorNameViewModel.Factory> factoryProvider;

  public SensorNameFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider,
      Provider<SensorNameViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.commissioningFactoryProvider = commissioningFactoryProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Creates a new injector on every call; no instance is shared.
   */
  public static MembersInjector<SensorNameFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider,
      Provider<SensorNameViewModel.Factory> factoryProvider) {
    return new SensorNameFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, commissioningFactoryProvider, factoryProvider);
  }

  @Override
  public void injectMembers(SensorNameFragment instance) {
    // Each get() runs at injection time; a failure partway leaves the later fields unassigned.
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningFactoryProvider.get());
    // Set last, after the inherited fields.
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * The direct field write needs the field to be non-private and this class to be in the same
   * package.
   */
  public static void injectFactory(SensorNameFragment instance, SensorNameViewModel.Factory factory) {
    instance.factory = factory;
  }
}
