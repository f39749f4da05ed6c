/*
 * Fills the injectable fields of an EnableWifiFragment from five Providers captured at
 * construction. injectMembers resolves each Provider on every call and passes the first three
 * values to the BaseFragment helpers. It hands the commissioning ViewModel factory to the
 * CommissioningFragment helper and sets the WifiHelper last. Inherited fields are filled before
 * the fragment's own field, and nothing is cached between calls.
 */
package com.selrono.oneapp.commissioning.communication;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.commissioning.CommissioningFragment_MembersInjector;
import com.selrono.oneapp.commissioning.CommissioningViewModel;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnableWifiFragment_MembersInjector implements MembersInjector<EnableWifiFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<CommissioningViewModel.Factory> commissioningFactoryProvider;

  /**
   * Resolved on each injection. If this Provider is WifiHelper_Factory used as is, each injection
   * receives a new helper.
   */
  private final Provider<WifiHelper> wifiHelperProvider;

  public EnableWifiFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider,
      Provider<WifiHelper> wifiHelperProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.commissioningFactoryProvider = commissioningFactoryProvider;
    this.wifiHelperProvider = wifiHelperProvider;
  }

  public static MembersInjector<EnableWifiFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider,
      Provider<WifiHelper> wifiHelperProvider) {
    return new EnableWifiFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, commissioningFactoryProvider, wifiHelperProvider);
  }

  /**
   * Calling this again on the same fragment overwrites all five fields with the values the
   * Providers return at that time.
   */
  @Override
  public void injectMembers(EnableWifiFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningFactoryProvider.get());
    injectWifiHelper(instance, wifiHelperProvider.get());
  }

  /**
   * Public and static, so a ready WifiHelper can be assigned straight to the package-visible field
   * without a Provider.
   */
  public static void injectWifiHelper(EnableWifiFragment instance, WifiHelper wifiHelper) {
    instance.wifiHelper = wifiHelper;
  }
}
