/*
 * Sets the injected fields of a CommissioningWifiNetworkConnectingFragment from five providers
 * held since construction. Each injectMembers call takes one value from every provider. The three
 * base-fragment services are passed to BaseFragment_MembersInjector's static helpers, and the
 * CommissioningViewModel.Factory goes to CommissioningFragment_MembersInjector. The connecting
 * screen's own factory is assigned last through injectFactory. The factory type is the one that
 * CommissioningWifiNetworkConnectingViewModel_Factory_Factory builds around a
 * CommissioningConnectToWifiUseCase.
 */
package com.selrono.oneapp.commissioning.wifi.connect;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.commissioning.CommissioningFragment_MembersInjector;
import com.selrono.oneapp.commissioning.CommissioningViewModel;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommissioningWifiNetworkConnectingFragment_MembersInjector implements MembersInjector<CommissioningWifiNetworkConnectingFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<CommissioningViewModel.Factory> commissioningFactoryProvider;

  /**
   * Yields the connecting screen's view model factory; the other factory provider only covers
   * CommissioningViewModel.Factory.
   */
  private final Provider<CommissioningWifiNetworkConnectingViewModel.Factory> factoryProvider;

  public CommissioningWifiNetworkConnectingFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider,
      Provider<CommissioningWifiNetworkConnectingViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.commissioningFactoryProvider = commissioningFactoryProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Same as calling the constructor; the five providers must come in the order the constructor
   * lists them.
   */
  public static MembersInjector<CommissioningWifiNetworkConnectingFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider,
      Provider<CommissioningWifiNetworkConnectingViewModel.Factory> factoryProvider) {
    return new CommissioningWifiNetworkConnectingFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, commissioningFactoryProvider, factoryProvider);
  }

  @Override
  public void injectMembers(CommissioningWifiNetworkConnectingFragment instance) {
    // Order runs from base fragment to commissioning fragment to this class, and one get() is made
    // per provider per call; a provider that throws leaves every later field unassigned.
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningFactoryProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Static and public so the assignment can be reused without building an injector; it writes the
   * field directly, with no null check on factory.
   */
  public static void injectFactory(CommissioningWifiNetworkConnectingFragment instance,
      CommissioningWifiNetworkConnectingViewModel.Factory factory) {
    instance.factory = factory;
  }
}
