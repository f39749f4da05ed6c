/*
 * Fills the injectable fields of a CameraDetectionScheduleEditFragment from four Dagger providers.
 * Three values go into fields declared by the base fragment, set through
 * BaseFragment_MembersInjector, and the view-model factory goes straight into the fragment's own
 * field. The providers are stored once by the constructor and are only read when injectMembers
 * runs, so values are fetched at injection time, not at construction.
 */
package com.selrono.oneapp.devices.settings.camera.detection.schedule.edit;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CameraDetectionScheduleEditFragment_MembersInjector implements MembersInjector<CameraDetectionScheduleEditFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<CameraDetectionScheduleEditViewModel.Factory> factoryProvider;

  public CameraDetectionScheduleEditFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CameraDetectionScheduleEditViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  // Static entry point that does the same as the constructor; the four providers are typed
  // differently, so passing them in the wrong order fails to compile.
  public static MembersInjector<CameraDetectionScheduleEditFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CameraDetectionScheduleEditViewModel.Factory> factoryProvider) {
    return new CameraDetectionScheduleEditFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  @Override
  public void injectMembers(CameraDetectionScheduleEditFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  // Writes the field directly, so factory must stay non-private and the fragment must stay in this
  // package. It can also be called alone to set just the factory without touching the base-class
  // services.
  public static void injectFactory(CameraDetectionScheduleEditFragment instance,
      CameraDetectionScheduleEditViewModel.Factory factory) {
    instance.factory = factory;
  }
}
