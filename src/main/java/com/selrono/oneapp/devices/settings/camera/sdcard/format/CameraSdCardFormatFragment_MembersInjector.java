/*
 * Fills a CameraSdCardFormatFragment's fields from four Dagger providers held since construction.
 * injectMembers passes screen tracking, auth requirement and in-app review services to
 * BaseFragment_MembersInjector for the base-fragment fields. It then stores the format view-model
 * factory through injectFactory. Providers are only asked for values during injectMembers.
 */
package com.selrono.oneapp.devices.settings.camera.sdcard.format;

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
public final class CameraSdCardFormatFragment_MembersInjector implements MembersInjector<CameraSdCardFormatFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<CameraSdCardFormatViewModel.Factory> factoryProvider;

  public CameraSdCardFormatFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CameraSdCardFormatViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  // Static counterpart of the constructor, returning the MembersInjector interface. The arguments
  // are stored unchecked, so a null one only fails later, at injection.
  public static MembersInjector<CameraSdCardFormatFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CameraSdCardFormatViewModel.Factory> factoryProvider) {
    return new CameraSdCardFormatFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  @Override
  public void injectMembers(CameraSdCardFormatFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  // Direct assignment to the fragment's factory field, which therefore must be accessible from
  // this package. It can be used alone to set only the factory.
  public static void injectFactory(CameraSdCardFormatFragment instance,
      CameraSdCardFormatViewModel.Factory factory) {
    instance.factory = factory;
  }
}
