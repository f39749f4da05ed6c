/*
 * Injects a CommissioningWifiNetworkPasswordFragment by reading one value from each of five stored
 * providers. The three shared services go through BaseFragment_MembersInjector, and the
 * CommissioningViewModel.Factory goes through CommissioningFragment_MembersInjector. The password
 * screen's factory is then stored through injectFactory. That factory type comes from the
 * wifi.select package, not the commissioning one. No value is kept between calls, so each
 * injection asks all providers afresh.
 */
package com.selrono.oneapp.commissioning.wifi.password;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.commissioning.CommissioningFragment_MembersInjector;
import com.selrono.oneapp.commissioning.CommissioningViewModel;
import com.selrono.oneapp.reviews.InAppReviewService;
import com.selrono.oneapp.wifi.select.WifiNetworkPasswordViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommissioningWifiNetworkPasswordFragment_MembersInjector implements MembersInjector<CommissioningWifiNetworkPasswordFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<CommissioningViewModel.Factory> commissioningFactoryProvider;

  /**
   * Provides the WifiNetworkPasswordViewModel.Factory, unlike commissioningFactoryProvider, which
   * provides CommissioningViewModel.Factory.
   */
  private final Provider<WifiNetworkPasswordViewModel.Factory> factoryProvider;

  public CommissioningWifiNetworkPasswordFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider,
      Provider<WifiNetworkPasswordViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.commissioningFactoryProvider = commissioningFactoryProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Creates a fresh injector per call with the providers kept as given; none is checked, so a null
   * provider surfaces only when injectMembers calls get() on it.
   */
  public static MembersInjector<CommissioningWifiNetworkPasswordFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider,
      Provider<WifiNetworkPasswordViewModel.Factory> factoryProvider) {
    return new CommissioningWifiNetworkPasswordFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, commissioningFactoryProvider, factoryProvider);
  }

  @Override
  public void injectMembers(CommissioningWifiNetworkPasswordFragment instance) {
    // Inherited fields are filled before this class's own, one get() per provider; if a get()
    // throws, the fields after it are left unset.
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningFactoryProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Public static helper that assigns the field directly, so the field must be visible from this
   * package; a null factory is stored without complaint.
   */
  public static void injectFactory(CommissioningWifiNetworkPasswordFragment instance,
      WifiNetworkPasswordViewModel.Factory factory) {
    instance.factory = factory;
  }
}
