/*
 * Fills the injectable fields of a UsersFragment from four providers. The constructor and create
 * only store the providers. injectMembers then resolves each one and writes the three
 * base-fragment fields through BaseFragment_MembersInjector before it sets the view-model factory
 * field.
 */
package com.selrono.oneapp.users;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsersFragment_MembersInjector implements MembersInjector<UsersFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  /**
   * Supplies the UsersViewModel.Factory that is written to the fragment's factory field.
   */
  private final Provider<UsersViewModel.Factory> factoryProvider;

  public UsersFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<UsersViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<UsersFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<UsersViewModel.Factory> factoryProvider) {
    return new UsersFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  /**
   * Each run calls get() on all four providers and overwrites the fields, so repeated injection
   * replaces the earlier values instead of keeping them.
   */
  @Override
  public void injectMembers(UsersFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Assigns the field directly, which requires factory on UsersFragment to be non-private and
   * visible from this package. It can be called on its own to set just that field.
   */
  public static void injectFactory(UsersFragment instance, UsersViewModel.Factory factory) {
    instance.factory = factory;
  }
}
