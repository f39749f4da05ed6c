/*
 * Fills a HomePhotoPreviewFragment's injectable fields with Dagger. The four providers are kept
 * from construction, and each injectMembers call pulls one value from each. Three of those values
 * go to BaseFragment_MembersInjector for the fields the fragment shares with its base, and this
 * class stores the view-model factory itself.
 */
package com.selrono.oneapp.home.edit.photo.preview;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePhotoPreviewFragment_MembersInjector implements MembersInjector<HomePhotoPreviewFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<HomePhotoPreviewViewModel.Factory> factoryProvider;

  public HomePhotoPreviewFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<HomePhotoPreviewViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Static route to the constructor, taking the same four providers in the same order, for callers
   * that wire injectors by provider.
   */
  public static MembersInjector<HomePhotoPreviewFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<HomePhotoPreviewViewModel.Factory> factoryProvider) {
    return new HomePhotoPreviewFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  /**
   * Sets the three base-class services before the factory. Each call invokes get() on every
   * provider again, so whether a fragment receives a shared or a fresh object depends on each
   * provider, not on this class.
   */
  @Override
  public void injectMembers(HomePhotoPreviewFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Writes the field directly, so HomePhotoPreviewFragment.factory must stay visible to this
   * package, and making it private would stop this assignment compiling. The value is stored as
   * given, with no null check.
   */
  public static void injectFactory(HomePhotoPreviewFragment instance,
      HomePhotoPreviewViewModel.Factory factory) {
    instance.factory = factory;
  }
}
