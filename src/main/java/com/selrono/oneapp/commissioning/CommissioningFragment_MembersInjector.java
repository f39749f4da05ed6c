/*
 * Fills the dependency fields of a CommissioningFragment from four Dagger providers. The
 * constructor or create only stores the providers. injectMembers then asks each provider for a
 * value and writes it into the fragment. It sets the three fields shared with the base fragment
 * first, through BaseFragment_MembersInjector, and the view model factory last. The static
 * injectCommissioningFactory is reused by CommissioningBulbTypeFragment_MembersInjector to set the
 * same field on that fragment.
 */
package com.selrono.oneapp.commissioning;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommissioningFragment_MembersInjector implements MembersInjector<CommissioningFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<CommissioningViewModel.Factory> commissioningFactoryProvider;

  public CommissioningFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.commissioningFactoryProvider = commissioningFactoryProvider;
  }

  public static MembersInjector<CommissioningFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider) {
    return new CommissioningFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, commissioningFactoryProvider);
  }

  /**
   * Calls get once on each provider per call to this method, so each injection asks the providers
   * afresh.
   */
  @Override
  public void injectMembers(CommissioningFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    // The fragment's own field is set only after all base class fields are in place.
    injectCommissioningFactory(instance, commissioningFactoryProvider.get());
  }

  /**
   * Writes the field directly rather than through a setter, so commissioningFactory must not be
   * private in CommissioningFragment, or this assignment would not compile.
   */
  public static void injectCommissioningFactory(CommissioningFragment instance,
      CommissioningViewModel.Factory commissioningFactory) {
    instance.commissioningFactory = commissioningFactory;
  }
}
