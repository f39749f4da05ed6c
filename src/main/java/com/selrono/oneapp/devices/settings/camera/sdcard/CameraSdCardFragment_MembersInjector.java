/*
 * Fills a CameraSdCardFragment with three base-fragment services and its view-model factory, all
 * taken from Dagger providers. The base services are written by delegating to
 * BaseFragment_MembersInjector, while the factory is assigned here by injectFactory. Nothing is
 * fetched until injectMembers is called on a fragment instance.
 */
package com.selrono.oneapp.devices.settings.camera.sdcard;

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
public final class CameraSdCardFragment_MembersInjector implements MembersInjector<CameraSdCardFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<CameraSdCardViewModel.Factory> factoryProvider;

  public CameraSdCardFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CameraSdCardViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  // Equivalent to the constructor. It returns the MembersInjector interface type so callers depend
  // only on injectMembers.
  public static MembersInjector<CameraSdCardFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CameraSdCardViewModel.Factory> factoryProvider) {
    return new CameraSdCardFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  @Override
  public void injectMembers(CameraSdCardFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  // Plain field assignment from another class, which relies on factory being visible in this
  // package. Making it private would break compilation.
  public static void injectFactory(CameraSdCardFragment instance,
      CameraSdCardViewModel.Factory factory) {
    instance.factory = factory;
  }
}
