/*
 * Fills a CommissioningSelectRoomFragment's injectable members from five providers held since
 * construction. Each injectMembers call asks every provider for a value with get() and writes the
 * results in turn: first the base-fragment services, then the commissioning view model factory,
 * then this fragment's own room-selection factory. Nothing is cached here, so whether two
 * fragments share one service instance depends only on how each provider is bound.
 */
package com.selrono.oneapp.commissioning.room.select;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.commissioning.CommissioningFragment_MembersInjector;
import com.selrono.oneapp.commissioning.CommissioningViewModel;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommissioningSelectRoomFragment_MembersInjector implements MembersInjector<CommissioningSelectRoomFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  /**
   * Supplies the commissioning-wide view model factory. It is kept apart from factoryProvider
   * below, which supplies this screen's own room-selection factory.
   */
  private final Provider<CommissioningViewModel.Factory> commissioningFactoryProvider;

  private final Provider<CommissioningSelectRoomViewModel.Factory> factoryProvider;

  public CommissioningSelectRoomFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider,
      Provider<CommissioningSelectRoomViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.commissioningFactoryProvider = commissioningFactoryProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Same result as the constructor, offered as a static entry point. It stores the providers
   * without calling any of them.
   */
  public static MembersInjector<CommissioningSelectRoomFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider,
      Provider<CommissioningSelectRoomViewModel.Factory> factoryProvider) {
    return new CommissioningSelectRoomFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, commissioningFactoryProvider, factoryProvider);
  }

  /**
   * Providers are called one after another in statement order, so if a later provider throws, the
   * earlier fields stay set and the fragment is left partly injected. The fields shared with other
   * fragments are written before the field only this fragment has.
   */
  @Override
  public void injectMembers(CommissioningSelectRoomFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningFactoryProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null factory is stored as is, and a null
   * instance throws NullPointerException on the write. The direct write requires the factory field
   * to be visible from this package.
   */
  public static void injectFactory(CommissioningSelectRoomFragment instance,
      CommissioningSelectRoomViewModel.Factory factory) {
    instance.factory = factory;
  }
}
