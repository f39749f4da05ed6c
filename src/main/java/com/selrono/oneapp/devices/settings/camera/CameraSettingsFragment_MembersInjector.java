/*
 * Sets the fields of a CameraSettingsFragment from four stored Providers. injectMembers first
 * hands the screen-tracking, auth-require and in-app-review services to
 * BaseFragment_MembersInjector, then stores the CameraSettingsViewModel.Factory through
 * injectFactory. Each call pulls fresh values from the providers, so a single injector can be
 * reused across fragment instances.
 */
package com.selrono.oneapp.devices.settings.camera;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CameraSettingsFragment_MembersInjector implements MembersInjector<CameraSettingsFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  // Source of the factory the fragment later uses to build its CameraSettingsViewModel; consulted
  // only by injectMembers.
  private final Provider<CameraSettingsViewModel.Factory> factoryProvider;

  public CameraSettingsFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CameraSettingsViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<CameraSettingsFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CameraSettingsViewModel.Factory> factoryProvider) {
    return new CameraSettingsFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  @Override
  public void injectMembers(CameraSettingsFragment instance) {
    // Parent-class services are injected before the subclass's own field, and providers are
    // resolved in exactly this sequence, so a failing provider leaves every later field unset.
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  // Assigns the field directly, which requires factory to be non-private and accessible from this
  // package; passing a null instance raises NullPointerException.
  public static void injectFactory(CameraSettingsFragment instance,
      CameraSettingsViewModel.Factory factory) {
    instance.factory = factory;
  }
}
