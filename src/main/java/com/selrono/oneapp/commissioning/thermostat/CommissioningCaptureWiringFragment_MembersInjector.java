/*
 * Fills the injectable fields of a CommissioningCaptureWiringFragment from five Dagger providers
 * kept since construction. injectMembers resolves each provider at injection time. Screen
 * tracking, auth and in-app review services are set through BaseFragment_MembersInjector, and the
 * commissioning view-model factory through CommissioningFragment_MembersInjector. The wiring
 * view-model factory is written by injectFactory. Because values are fetched on each injectMembers
 * call rather than stored, injecting two fragments asks every provider twice.
 */
package com.selrono.oneapp.commissioning.thermostat;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.commissioning.CommissioningFragment_MembersInjector;
import com.selrono.oneapp.commissioning.CommissioningViewModel;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommissioningCaptureWiringFragment_MembersInjector implements MembersInjector<CommissioningCaptureWiringFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<CommissioningViewModel.Factory> commissioningFactoryProvider;

  /**
   * The only provider whose value lands in a field declared for this fragment type; the rest go
   * through shared helper injectors.
   */
  private final Provider<CommissioningCaptureWiringViewModel.Factory> factoryProvider;

  public CommissioningCaptureWiringFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider,
      Provider<CommissioningCaptureWiringViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.commissioningFactoryProvider = commissioningFactoryProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Returns a new injector each time, with the providers stored unresolved.
   */
  public static MembersInjector<CommissioningCaptureWiringFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider,
      Provider<CommissioningCaptureWiringViewModel.Factory> factoryProvider) {
    return new CommissioningCaptureWiringFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, commissioningFactoryProvider, factoryProvider);
  }

  @Override
  public void injectMembers(CommissioningCaptureWiringFragment instance) {
    // Inherited services are set before the commissioning factory and the fragment's own factory,
    // and each value is fetched immediately before it is assigned.
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningFactoryProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Static and public, so the field can be set directly with a chosen factory; the argument is
   * assigned unchanged, null included.
   */
  public static void injectFactory(CommissioningCaptureWiringFragment instance,
      CommissioningCaptureWiringViewModel.Factory factory) {
    instance.factory = factory;
  }
}
