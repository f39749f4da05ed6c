/*
 * Fills the injectable fields of an AddGuestFragment from four providers. Three are the
 * base-fragment services that the other fragment injectors here also use, and the fourth is an
 * AddGuestViewModel.Factory. The constructor and create only store the providers. injectMembers
 * resolves them and writes the base fields through BaseFragment_MembersInjector before it sets the
 * factory field.
 */
package com.selrono.oneapp.users.addguest;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddGuestFragment_MembersInjector implements MembersInjector<AddGuestFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  /**
   * Source of the AddGuestViewModel.Factory that is written to the fragment's factory field.
   */
  private final Provider<AddGuestViewModel.Factory> factoryProvider;

  public AddGuestFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<AddGuestViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<AddGuestFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<AddGuestViewModel.Factory> factoryProvider) {
    return new AddGuestFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  /**
   * Resolves every provider again on each call, so a second injection replaces all four field
   * values.
   */
  @Override
  public void injectMembers(AddGuestFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Writes the field directly, so AddGuestFragment.factory must remain non-private and reachable
   * from this package. It can be called alone to set only that field.
   */
  public static void injectFactory(AddGuestFragment instance, AddGuestViewModel.Factory factory) {
    instance.factory = factory;
  }
}
