/*
 * Fills the dependency fields of a CommissioningAddWifiNetworkFragment from five Dagger providers.
 * The constructor, or the static create shortcut, stores the providers. injectMembers then asks
 * each provider for a value. The first three values go to BaseFragment_MembersInjector, the
 * CommissioningViewModel.Factory goes to CommissioningFragment_MembersInjector, and the
 * AddWifiNetworkViewModel.Factory goes to this class's injectFactory. Nothing is cached, so every
 * injectMembers call asks every provider again.
 */
package com.selrono.oneapp.commissioning.wifi.add;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.commissioning.CommissioningFragment_MembersInjector;
import com.selrono.oneapp.commissioning.CommissioningViewModel;
import com.selrono.oneapp.reviews.InAppReviewService;
import com.selrono.oneapp.wifi.add.AddWifiNetworkViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommissioningAddWifiNetworkFragment_MembersInjector implements MembersInjector<CommissioningAddWifiNetworkFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<CommissioningViewModel.Factory> commissioningFactoryProvider;

  /**
   * Supplies this screen's own view model factory, apart from commissioningFactoryProvider, which
   * supplies the CommissioningViewModel.Factory.
   */
  private final Provider<AddWifiNetworkViewModel.Factory> factoryProvider;

  public CommissioningAddWifiNetworkFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider,
      Provider<AddWifiNetworkViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.commissioningFactoryProvider = commissioningFactoryProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Returns a new injector on each call, holding the providers exactly as the constructor does; a
   * null provider is not rejected here and only fails when injectMembers calls get() on it.
   */
  public static MembersInjector<CommissioningAddWifiNetworkFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider,
      Provider<AddWifiNetworkViewModel.Factory> factoryProvider) {
    return new CommissioningAddWifiNetworkFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, commissioningFactoryProvider, factoryProvider);
  }

  @Override
  public void injectMembers(CommissioningAddWifiNetworkFragment instance) {
    // Fields inherited from the base fragment are set first, then the commissioning factory, then
    // this fragment's own; the steps run in sequence, so if any get() throws, the later fields
    // stay unset.
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningFactoryProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Public and static so a caller can set this one field without an injector; the field is written
   * directly, so it must be visible from this package, and a null factory is stored as given.
   */
  public static void injectFactory(CommissioningAddWifiNetworkFragment instance,
      AddWifiNetworkViewModel.Factory factory) {
    instance.factory = factory;
  }
}
