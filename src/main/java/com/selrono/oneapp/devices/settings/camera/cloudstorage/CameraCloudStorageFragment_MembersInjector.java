/*
 * Populates a CameraCloudStorageFragment from four Providers kept in final fields. injectMembers
 * routes the screen-tracking, auth-require and in-app-review services through
 * BaseFragment_MembersInjector, then assigns the view-model factory via injectFactory. Because
 * every call asks the providers again, the same injector can fill any number of fragments, each
 * receiving whatever the providers return at that moment.
 */
package com.selrono.oneapp.devices.settings.camera.cloudstorage;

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
public final class CameraCloudStorageFragment_MembersInjector implements MembersInjector<CameraCloudStorageFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  // Yields the CameraCloudStorageViewModel.Factory the fragment relies on; it is only read from
  // injectMembers.
  private final Provider<CameraCloudStorageViewModel.Factory> factoryProvider;

  public CameraCloudStorageFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CameraCloudStorageViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<CameraCloudStorageFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CameraCloudStorageViewModel.Factory> factoryProvider) {
    return new CameraCloudStorageFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  @Override
  public void injectMembers(CameraCloudStorageFragment instance) {
    // Inherited base-fragment fields are filled before the subclass field, and providers are
    // queried in this fixed sequence; if one throws, fields after it remain unassigned.
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  // Static so it can be used without an injector; it writes the field directly, so factory must
  // not be private, and a null instance causes NullPointerException.
  public static void injectFactory(CameraCloudStorageFragment instance,
      CameraCloudStorageViewModel.Factory factory) {
    instance.factory = factory;
  }
}
