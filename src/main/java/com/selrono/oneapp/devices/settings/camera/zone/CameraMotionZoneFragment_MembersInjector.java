/*
 * Fills the injected fields of a CameraMotionZoneFragment. BaseFragment_MembersInjector sets the
 * three base-fragment services, and then the view-model factory is written straight into the
 * fragment's own factory field. Each provider is asked for a value on every injectMembers call, so
 * whether two fragments share an instance depends on how those providers are scoped.
 */
package com.selrono.oneapp.devices.settings.camera.zone;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraMotionZoneFragment_MembersInjector implements MembersInjector<CameraMotionZoneFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  /**
   * This is the only dependency that belongs to the fragment itself rather than its base class,
   * which is why injectFactory assigns it here instead of delegating.
   */
  private final Provider<CameraMotionZoneViewModel.Factory> factoryProvider;

  public CameraMotionZoneFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CameraMotionZoneViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<CameraMotionZoneFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CameraMotionZoneViewModel.Factory> factoryProvider) {
    return new CameraMotionZoneFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  @Override
  public void injectMembers(CameraMotionZoneFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Static so that a component can assign the field without holding an injector instance; it
   * writes the package-visible factory field as given, with no null check.
   */
  public static void injectFactory(CameraMotionZoneFragment instance,
      CameraMotionZoneViewModel.Factory factory) {
    instance.factory = factory;
  }
}
