/*
 * Injects a CameraPlaybackFragment's fields once the fragment exists. injectMembers pulls a value
 * from each of the four stored providers, routes the three inherited fields through
 * BaseFragment_MembersInjector's static setters, and finally assigns the
 * CameraPlaybackViewModel.Factory to the fragment. Nothing is cached between calls, so repeated
 * injectMembers calls query every provider again, and the objects received depend on each
 * provider's scoping.
 */
package com.selrono.oneapp.camera.playback;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraPlaybackFragment_MembersInjector implements MembersInjector<CameraPlaybackFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<CameraPlaybackViewModel.Factory> factoryProvider;

  public CameraPlaybackFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CameraPlaybackViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<CameraPlaybackFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CameraPlaybackViewModel.Factory> factoryProvider) {
    return new CameraPlaybackFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  @Override
  public void injectMembers(CameraPlaybackFragment instance) {
    // The inherited fields go through the base injector's helpers before the subclass's own
    // factory field is written.
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Writes the field without reflection, so CameraPlaybackFragment.factory must be accessible from
   * this package rather than private; a null argument is stored as is.
   */
  public static void injectFactory(CameraPlaybackFragment instance,
      CameraPlaybackViewModel.Factory factory) {
    instance.factory = factory;
  }
}
