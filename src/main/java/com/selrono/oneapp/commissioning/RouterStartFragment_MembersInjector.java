/*
 * Fills the dependency fields of a RouterStartFragment from four Dagger providers. The constructor
 * or create only stores them. injectMembers asks each provider for a value on every call. It
 * writes the three base fragment fields through BaseFragment_MembersInjector and then sets the
 * fragment's CommissioningViewModel.Factory through this class's own static method. It takes the
 * same four provider types as the CommissioningFragment injector.
 */
package com.selrono.oneapp.commissioning;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouterStartFragment_MembersInjector implements MembersInjector<RouterStartFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<CommissioningViewModel.Factory> commissioningFactoryProvider;

  public RouterStartFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.commissioningFactoryProvider = commissioningFactoryProvider;
  }

  public static MembersInjector<RouterStartFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider) {
    return new RouterStartFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, commissioningFactoryProvider);
  }

  /**
   * Calls get once per provider for each injection. The three base fields are set before the
   * commissioning factory.
   */
  @Override
  public void injectMembers(RouterStartFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    // Uses this class's own setter rather than the one on CommissioningFragment_MembersInjector,
    // because the field is set on RouterStartFragment.
    injectCommissioningFactory(instance, commissioningFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so commissioningFactory in RouterStartFragment must be visible
   * from this package and cannot be private.
   */
  public static void injectCommissioningFactory(RouterStartFragment instance,
      CommissioningViewModel.Factory commissioningFactory) {
    instance.commissioningFactory = commissioningFactory;
  }
}
