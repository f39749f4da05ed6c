/*
 * Populates the injected fields of a CommissioningCheckHubWifiConnectionFragment through Dagger's
 * MembersInjector contract. The constructor, or the static create method, keeps five providers,
 * and injectMembers reads one value from each. Three values are written by
 * BaseFragment_MembersInjector helpers and one by CommissioningFragment_MembersInjector. The
 * Wi-Fi-check view-model factory is written last by this class's injectFactory, so the fragment
 * must be a type those shared helpers accept.
 */
package com.selrono.oneapp.commissioning.hub.check;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.commissioning.CommissioningFragment_MembersInjector;
import com.selrono.oneapp.commissioning.CommissioningViewModel;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommissioningCheckHubWifiConnectionFragment_MembersInjector implements MembersInjector<CommissioningCheckHubWifiConnectionFragment> {
  /**
   * All providers are held unresolved until injectMembers asks them for values.
   */
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<CommissioningViewModel.Factory> commissioningFactoryProvider;

  private final Provider<CommissioningCheckHubWifiConnectionViewModel.Factory> factoryProvider;

  public CommissioningCheckHubWifiConnectionFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider,
      Provider<CommissioningCheckHubWifiConnectionViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.commissioningFactoryProvider = commissioningFactoryProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Static equivalent of the constructor. It returns the injector typed only as MembersInjector,
   * so callers depend on the interface rather than this class.
   */
  public static MembersInjector<CommissioningCheckHubWifiConnectionFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider,
      Provider<CommissioningCheckHubWifiConnectionViewModel.Factory> factoryProvider) {
    return new CommissioningCheckHubWifiConnectionFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, commissioningFactoryProvider, factoryProvider);
  }

  @Override
  public void injectMembers(CommissioningCheckHubWifiConnectionFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningFactoryProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Can be called alone to set just the view-model factory. The field is assigned directly from
   * this class, so it must stay accessible within this package and must not be declared final.
   */
  public static void injectFactory(CommissioningCheckHubWifiConnectionFragment instance,
      CommissioningCheckHubWifiConnectionViewModel.Factory factory) {
    instance.factory = factory;
  }
}
