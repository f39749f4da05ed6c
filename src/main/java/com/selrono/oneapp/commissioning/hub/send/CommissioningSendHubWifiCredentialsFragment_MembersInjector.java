/*
 * Implements Dagger's MembersInjector for CommissioningSendHubWifiCredentialsFragment by holding
 * one javax.inject Provider per dependency. When injectMembers runs, it calls get on each provider
 * and writes each result into the fragment. The first four values go through the static helpers of
 * BaseFragment_MembersInjector and CommissioningFragment_MembersInjector. The last two, the
 * screen's view-model Factory and the WifiHelper, go through this class's own static helpers. The
 * static create method is the usual entry point and builds an injector from the six providers
 * without resolving any of them.
 */
package com.selrono.oneapp.commissioning.hub.send;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.commissioning.CommissioningFragment_MembersInjector;
import com.selrono.oneapp.commissioning.CommissioningViewModel;
import com.selrono.oneapp.commissioning.communication.WifiHelper;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommissioningSendHubWifiCredentialsFragment_MembersInjector implements MembersInjector<CommissioningSendHubWifiCredentialsFragment> {
  /**
   * Providers are stored instead of resolved values, so nothing is fetched until injectMembers
   * runs, and one injector can fill many fragment instances.
   */
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<CommissioningViewModel.Factory> commissioningFactoryProvider;

  private final Provider<CommissioningSendHubWifiCredentialsViewModel.Factory> factoryProvider;

  private final Provider<WifiHelper> wifiHelperProvider;

  public CommissioningSendHubWifiCredentialsFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider,
      Provider<CommissioningSendHubWifiCredentialsViewModel.Factory> factoryProvider,
      Provider<WifiHelper> wifiHelperProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.commissioningFactoryProvider = commissioningFactoryProvider;
    this.factoryProvider = factoryProvider;
    this.wifiHelperProvider = wifiHelperProvider;
  }

  /**
   * The arguments follow the constructor's order, and the six Provider types all differ, so
   * passing them out of order fails to compile.
   */
  public static MembersInjector<CommissioningSendHubWifiCredentialsFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider,
      Provider<CommissioningSendHubWifiCredentialsViewModel.Factory> factoryProvider,
      Provider<WifiHelper> wifiHelperProvider) {
    return new CommissioningSendHubWifiCredentialsFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, commissioningFactoryProvider, factoryProvider, wifiHelperProvider);
  }

  @Override
  public void injectMembers(CommissioningSendHubWifiCredentialsFragment instance) {
    // Base fragment members are set first, then the commissioning factory, then this fragment's
    // own two; each provider's get is called exactly once per injectMembers call.
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningFactoryProvider.get());
    // These two helpers assign straight to fragment fields, so those fields are visible inside
    // this package and stay unset until this method has run.
    injectFactory(instance, factoryProvider.get());
    injectWifiHelper(instance, wifiHelperProvider.get());
  }

  /**
   * Static, so a caller can set the field without an injector instance; whatever value is passed,
   * null included, is assigned as is.
   */
  public static void injectFactory(CommissioningSendHubWifiCredentialsFragment instance,
      CommissioningSendHubWifiCredentialsViewModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectWifiHelper(CommissioningSendHubWifiCredentialsFragment instance,
      WifiHelper wifiHelper) {
    instance.wifiHelper = wifiHelper;
  }
}
