/*
 * Sets a DayPickerFragment's injectable fields from four providers, held by the constructor or by
 * create. Nothing is fetched until injectMembers runs. It then asks each provider for a value once
 * and writes the three services through the base fragment's static injectors, and the view model
 * factory through injectFactory.
 */
package com.selrono.oneapp.elements.daypicker;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills DayPickerFragment's injectable fields, the base fragment's first, then its own factory.
 */
public final class DayPickerFragment_MembersInjector implements MembersInjector<DayPickerFragment> {
  /**
   * Each field holds a provider, not a value, so no service or factory is built before
   * injectMembers asks for it.
   */
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<DayPickerViewModel.Factory> factoryProvider;

  public DayPickerFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<DayPickerViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Takes the same four providers in the same order as the constructor, and wraps them in a new
   * injector.
   */
  public static MembersInjector<DayPickerFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<DayPickerViewModel.Factory> factoryProvider) {
    return new DayPickerFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  @Override
  public void injectMembers(DayPickerFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    // Each injection calls get() again. A provider bound without a scope therefore gives each
    // fragment instance its own factory.
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Public and static, so the factory field can be set on its own. The value is stored as given,
   * with no null check.
   */
  public static void injectFactory(DayPickerFragment instance, DayPickerViewModel.Factory factory) {
    instance.factory = factory;
  }
}
