/*
 * Injects a CameraDetectionScheduleFragment from four providers fixed at construction: three for
 * services kept by the base fragment and one for CameraDetectionScheduleViewModel.Factory.
 * injectMembers hands the services to BaseFragment_MembersInjector's static setters and then
 * stores the view model factory with injectFactory. create builds the same injector as the
 * constructor, typed as a plain MembersInjector.
 */
package com.selrono.oneapp.devices.settings.camera.detection.schedule;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraDetectionScheduleFragment_MembersInjector implements MembersInjector<CameraDetectionScheduleFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  /**
   * Source of the schedule view model factory stored in the fragment's factory field.
   */
  private final Provider<CameraDetectionScheduleViewModel.Factory> factoryProvider;

  public CameraDetectionScheduleFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CameraDetectionScheduleViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<CameraDetectionScheduleFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CameraDetectionScheduleViewModel.Factory> factoryProvider) {
    return new CameraDetectionScheduleFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  /**
   * Takes one value from each provider per call, base fragment services first; a throwing provider
   * stops injection part way, with the earlier fields already set.
   */
  @Override
  public void injectMembers(CameraDetectionScheduleFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Assigns the field directly, which needs the fragment's factory field to be reachable from this
   * package; the value is not checked for null.
   */
  public static void injectFactory(CameraDetectionScheduleFragment instance,
      CameraDetectionScheduleViewModel.Factory factory) {
    instance.factory = factory;
  }
}
