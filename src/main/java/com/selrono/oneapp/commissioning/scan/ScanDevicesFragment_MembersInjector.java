/*
 * Fills the injectable fields of a ScanDevicesFragment from five Dagger providers captured at
 * construction. injectMembers asks each provider for a value at the moment of injection. The three
 * account, analytics and review services are written through BaseFragment_MembersInjector, and the
 * commissioning view-model factory through CommissioningFragment_MembersInjector. The scan
 * view-model factory is written directly by injectFactory. Nothing is resolved or cached when the
 * injector is built, so every injectMembers call asks all five providers again.
 */
package com.selrono.oneapp.commissioning.scan;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.commissioning.CommissioningFragment_MembersInjector;
import com.selrono.oneapp.commissioning.CommissioningViewModel;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanDevicesFragment_MembersInjector implements MembersInjector<ScanDevicesFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<CommissioningViewModel.Factory> commissioningFactoryProvider;

  /**
   * Feeds the fragment's own factory field; the other four providers feed fields set by the
   * BaseFragment and CommissioningFragment helpers.
   */
  private final Provider<ScanDevicesViewModel.Factory> factoryProvider;

  public ScanDevicesFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider,
      Provider<ScanDevicesViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.commissioningFactoryProvider = commissioningFactoryProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Builds a new injector on every call and keeps no cache; the providers are stored, not
   * resolved.
   */
  public static MembersInjector<ScanDevicesFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider,
      Provider<ScanDevicesViewModel.Factory> factoryProvider) {
    return new ScanDevicesFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, commissioningFactoryProvider, factoryProvider);
  }

  @Override
  public void injectMembers(ScanDevicesFragment instance) {
    // The order is inherited fields first, then the commissioning factory, then this fragment's
    // factory, and each get() runs just before its field is written.
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningFactoryProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Static, so a caller can set the field without an injector instance; the argument is assigned
   * as given, null included.
   */
  public static void injectFactory(ScanDevicesFragment instance, ScanDevicesViewModel.Factory factory) {
    instance.factory = factory;
  }
}
