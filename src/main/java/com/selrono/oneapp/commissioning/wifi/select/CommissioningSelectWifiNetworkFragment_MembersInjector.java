/*
 * Fills the injectable fields of a CommissioningSelectWifiNetworkFragment from five providers
 * captured at construction. injectMembers pulls one value from each provider and splits the work
 * among three setters. The three shared services go to BaseFragment_MembersInjector's static
 * setters, and the commissioning factory goes to CommissioningFragment_MembersInjector. Only the
 * SelectWifiNetworkViewModel.Factory is set by this class's own injectFactory. The providers are
 * its only state and are final, so one injector can fill any number of fragments.
 */
package com.selrono.oneapp.commissioning.wifi.select;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.commissioning.CommissioningFragment_MembersInjector;
import com.selrono.oneapp.commissioning.CommissioningViewModel;
import com.selrono.oneapp.reviews.InAppReviewService;
import com.selrono.oneapp.wifi.select.SelectWifiNetworkViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CommissioningSelectWifiNetworkFragment_MembersInjector implements MembersInjector<CommissioningSelectWifiNetworkFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<CommissioningViewModel.Factory> commissioningFactoryProvider;

  private final Provider<SelectWifiNetworkViewModel.Factory> factoryProvider;

  // Stores the providers without calling them, so no dependency is resolved until injectMembers
  // runs.
  public CommissioningSelectWifiNetworkFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider,
      Provider<SelectWifiNetworkViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.commissioningFactoryProvider = commissioningFactoryProvider;
    this.factoryProvider = factoryProvider;
  }

  // Static entry point that only forwards to the constructor, in the same parameter order.
  public static MembersInjector<CommissioningSelectWifiNetworkFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider,
      Provider<SelectWifiNetworkViewModel.Factory> factoryProvider) {
    return new CommissioningSelectWifiNetworkFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, commissioningFactoryProvider, factoryProvider);
  }

  // Base-class fields are set first, then the commissioning factory, then this fragment's own
  // factory. Each provider's get() runs once per call, so injecting the same fragment again
  // overwrites all five fields with fresh results.
  @Override
  public void injectMembers(CommissioningSelectWifiNetworkFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningFactoryProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  // Static, so it can set the field without an instance of this injector, the way
  // LightControlTabHostFragment_MembersInjector calls
  // LightControlFragment_MembersInjector.injectFactory. It assigns the field directly, so factory
  // cannot be private.
  public static void injectFactory(CommissioningSelectWifiNetworkFragment instance,
      SelectWifiNetworkViewModel.Factory factory) {
    instance.factory = factory;
  }
}
