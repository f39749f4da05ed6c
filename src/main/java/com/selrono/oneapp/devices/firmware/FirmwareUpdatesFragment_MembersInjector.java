/*
 * Fills the fields of a FirmwareUpdatesFragment. It first sets the screen-tracking,
 * auth-requirement and in-app-review services declared by the base fragment, then the fragment's
 * own FirmwareUpdatesViewModel.Factory. injectMembers resolves every provider on each call. The
 * base fields are routed through BaseFragment_MembersInjector, so the base class keeps a single
 * place for its own wiring. create() only captures the providers, and the object holds no other
 * state.
 */
package com.selrono.oneapp.devices.firmware;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirmwareUpdatesFragment_MembersInjector implements MembersInjector<FirmwareUpdatesFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<FirmwareUpdatesViewModel.Factory> factoryProvider;

  public FirmwareUpdatesFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<FirmwareUpdatesViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<FirmwareUpdatesFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<FirmwareUpdatesViewModel.Factory> factoryProvider) {
    return new FirmwareUpdatesFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  @Override
  public void injectMembers(FirmwareUpdatesFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    // Resolved with get(), so the fragment receives a ready Factory rather than a provider that
    // would defer creation.
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Public and static so this one field can be set on its own. The direct assignment requires the
   * field to stay visible within this package.
   */
  public static void injectFactory(FirmwareUpdatesFragment instance,
      FirmwareUpdatesViewModel.Factory factory) {
    instance.factory = factory;
  }
}
