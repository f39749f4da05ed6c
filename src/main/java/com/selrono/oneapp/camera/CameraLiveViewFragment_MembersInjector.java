/*
 * Fills the injected fields of a CameraLiveViewFragment after it has been constructed.
 * injectMembers resolves four providers, writes three fields through the
 * BaseFragment_MembersInjector helpers, and then sets the fragment's own factory field. The
 * providers are held unresolved from construction, so each injectMembers call fetches current
 * values from them. Whether those values are shared or new objects depends on how each provider is
 * scoped.
 */
package com.selrono.oneapp.camera;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraLiveViewFragment_MembersInjector implements MembersInjector<CameraLiveViewFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<CameraLiveViewViewModel.Factory> factoryProvider;

  public CameraLiveViewFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CameraLiveViewViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<CameraLiveViewFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CameraLiveViewViewModel.Factory> factoryProvider) {
    return new CameraLiveViewFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  @Override
  public void injectMembers(CameraLiveViewFragment instance) {
    // The inherited screen tracking, auth and in-app review fields are written through the base
    // injector's helpers before the subclass's own factory field is set.
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * This assigns the field directly, so CameraLiveViewFragment.factory must be visible to this
   * package and cannot be private; a null argument is stored as is.
   */
  public static void injectFactory(CameraLiveViewFragment instance,
      CameraLiveViewViewModel.Factory factory) {
    instance.factory = factory;
  }
}
