/*
 * Sets the injected fields of a CameraDetectionTypeFragment: the screen tracking, auth requirement
 * and in-app review services through BaseFragment_MembersInjector, then its
 * CameraDetectionTypeViewModel.Factory through injectFactory. Every value comes from a provider
 * passed to the constructor or to create.
 */
package com.selrono.oneapp.devices.settings.camera.detection.schedule.detectiontype;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraDetectionTypeFragment_MembersInjector implements MembersInjector<CameraDetectionTypeFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  /**
   * Provider of the value placed in the fragment's factory field on each injectMembers call.
   */
  private final Provider<CameraDetectionTypeViewModel.Factory> factoryProvider;

  public CameraDetectionTypeFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CameraDetectionTypeViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<CameraDetectionTypeFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CameraDetectionTypeViewModel.Factory> factoryProvider) {
    return new CameraDetectionTypeFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  /**
   * Reads each provider once and in field order, so injecting the same fragment twice replaces all
   * four fields with whatever the providers return then; an exception from a provider leaves the
   * later fields untouched.
   */
  @Override
  public void injectMembers(CameraDetectionTypeFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Stores the factory into the field directly; this only compiles if
   * CameraDetectionTypeFragment's factory field is not private, and null is accepted unchecked.
   */
  public static void injectFactory(CameraDetectionTypeFragment instance,
      CameraDetectionTypeViewModel.Factory factory) {
    instance.factory = factory;
  }
}
