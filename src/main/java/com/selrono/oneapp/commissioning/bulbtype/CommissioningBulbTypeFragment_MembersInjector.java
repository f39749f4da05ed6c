/*
 * Fills the dependency fields of a CommissioningBulbTypeFragment from five Dagger providers. The
 * constructor or create only stores them. injectMembers then sets the fields from the outermost
 * type inward. The three base fragment fields go through BaseFragment_MembersInjector, the
 * commissioning view model factory through CommissioningFragment_MembersInjector, and the
 * bulb-type view model factory last through injectFactory. So this fragment gets both the shared
 * commissioning factory and its own.
 */
package com.selrono.oneapp.commissioning.bulbtype;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.commissioning.CommissioningFragment_MembersInjector;
import com.selrono.oneapp.commissioning.CommissioningViewModel;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommissioningBulbTypeFragment_MembersInjector implements MembersInjector<CommissioningBulbTypeFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<CommissioningViewModel.Factory> commissioningFactoryProvider;

  /**
   * Supplies the bulb-type screen's own view model factory, separate from the commissioning
   * factory in the field above.
   */
  private final Provider<CommissioningBulbTypeViewModel.Factory> factoryProvider;

  public CommissioningBulbTypeFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider,
      Provider<CommissioningBulbTypeViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.commissioningFactoryProvider = commissioningFactoryProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<CommissioningBulbTypeFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider,
      Provider<CommissioningBulbTypeViewModel.Factory> factoryProvider) {
    return new CommissioningBulbTypeFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, commissioningFactoryProvider, factoryProvider);
  }

  /**
   * Calls get once on each of the five providers per injection.
   */
  @Override
  public void injectMembers(CommissioningBulbTypeFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    // Goes through CommissioningFragment_MembersInjector, whose method takes a
    // CommissioningFragment, so this fragment must be one. The field it sets is declared in that
    // class, not here.
    CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningFactoryProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Assigns the field directly, so factory in CommissioningBulbTypeFragment must be visible from
   * this package.
   */
  public static void injectFactory(CommissioningBulbTypeFragment instance,
      CommissioningBulbTypeViewModel.Factory factory) {
    instance.factory = factory;
  }
}
