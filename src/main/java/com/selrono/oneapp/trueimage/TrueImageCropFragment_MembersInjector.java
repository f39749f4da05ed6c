/*
 * Fills a TrueImageCropFragment's injectable fields under Dagger's MembersInjector contract. Four
 * providers are stored. injectMembers resolves each provider once per call, sends the three common
 * services through BaseFragment_MembersInjector and places a TrueImageUpdateViewModel.Factory in
 * the fragment's factory field.
 */
package com.selrono.oneapp.trueimage;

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
public final class TrueImageCropFragment_MembersInjector implements MembersInjector<TrueImageCropFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  // Supplies the same factory type that the other TrueImage fragment injectors use.
  private final Provider<TrueImageUpdateViewModel.Factory> factoryProvider;

  public TrueImageCropFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<TrueImageUpdateViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  // Keeps the providers unresolved until injectMembers runs.
  public static MembersInjector<TrueImageCropFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<TrueImageUpdateViewModel.Factory> factoryProvider) {
    return new TrueImageCropFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  @Override
  public void injectMembers(TrueImageCropFragment instance) {
    // Each get() runs at injection time, in the order written. A throwing provider stops injection
    // with the earlier fields already set.
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  // Lets the factory be set without a full injector. The argument, null included, is assigned as
  // is.
  public static void injectFactory(TrueImageCropFragment instance,
      TrueImageUpdateViewModel.Factory factory) {
    instance.factory = factory;
  }
}
