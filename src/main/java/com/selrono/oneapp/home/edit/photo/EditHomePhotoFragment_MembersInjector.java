/*
 * Sets an EditHomePhotoFragment's injected fields from four stored providers: three services
 * inherited from the base fragment and the fragment's EditHomePhotoViewModel.Factory. The
 * providers are captured at construction and only read during injectMembers. Each injection reads
 * every provider once, handling the inherited fields before the fragment's own.
 */
package com.selrono.oneapp.home.edit.photo;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditHomePhotoFragment_MembersInjector implements MembersInjector<EditHomePhotoFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<EditHomePhotoViewModel.Factory> factoryProvider;

  public EditHomePhotoFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<EditHomePhotoViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Static shortcut for the constructor. The providers are stored without validation, so a null
   * provider fails only when injectMembers calls get on it.
   */
  public static MembersInjector<EditHomePhotoFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<EditHomePhotoViewModel.Factory> factoryProvider) {
    return new EditHomePhotoFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  @Override
  public void injectMembers(EditHomePhotoFragment instance) {
    // The base fragment's injector fills the three inherited fields first, then the factory is
    // set. A provider that throws stops injection, and the remaining fields keep their previous
    // values.
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * The direct assignment means EditHomePhotoFragment.factory must remain non-private. The method
   * is static, so it needs no injector instance.
   */
  public static void injectFactory(EditHomePhotoFragment instance,
      EditHomePhotoViewModel.Factory factory) {
    instance.factory = factory;
  }
}
