/*
 * Injects a CommissioningSecondFirmwareUpdatesFragment with the same five dependencies, in the
 * same order, as CommissioningFirmwareUpdatesFragment_MembersInjector. injectMembers resolves each
 * provider at once. It passes the three shared services to BaseFragment_MembersInjector, the
 * commissioning factory to CommissioningFragment_MembersInjector and the firmware updates factory
 * to injectFactory, so base-class fields are set first. The constructor only stores the providers,
 * and nothing is resolved until a fragment is injected.
 */
package com.selrono.oneapp.commissioning.firmware;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.commissioning.CommissioningFragment_MembersInjector;
import com.selrono.oneapp.commissioning.CommissioningViewModel;
import com.selrono.oneapp.devices.firmware.FirmwareUpdatesViewModel;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommissioningSecondFirmwareUpdatesFragment_MembersInjector implements MembersInjector<CommissioningSecondFirmwareUpdatesFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  // Resolved on each injectMembers call and passed to
  // CommissioningFragment_MembersInjector.injectCommissioningFactory.
  private final Provider<CommissioningViewModel.Factory> commissioningFactoryProvider;

  // Yields a FirmwareUpdatesViewModel.Factory that the fragment keeps as an instance, not as a
  // provider.
  private final Provider<FirmwareUpdatesViewModel.Factory> factoryProvider;

  public CommissioningSecondFirmwareUpdatesFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider,
      Provider<FirmwareUpdatesViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.commissioningFactoryProvider = commissioningFactoryProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<CommissioningSecondFirmwareUpdatesFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider,
      Provider<FirmwareUpdatesViewModel.Factory> factoryProvider) {
    return new CommissioningSecondFirmwareUpdatesFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, commissioningFactoryProvider, factoryProvider);
  }

  // Each provider's get runs once per fragment here. Two fragments injected by this injector each
  // trigger their own get calls and receive whatever those providers return.
  @Override
  public void injectMembers(CommissioningSecondFirmwareUpdatesFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningFactoryProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  // Plain field write, so CommissioningSecondFirmwareUpdatesFragment.factory must be visible
  // within this package. Calling it again replaces the earlier factory.
  public static void injectFactory(CommissioningSecondFirmwareUpdatesFragment instance,
      FirmwareUpdatesViewModel.Factory factory) {
    instance.factory = factory;
  }
}
