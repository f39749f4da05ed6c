/*
 * Dagger members injector for ScenesListFragment that writes its fields after the fragment exists.
 * Four providers are stored at construction; on injectMembers the screen tracking, auth and in-app
 * review services go to the shared BaseFragment_MembersInjector setters, and the
 * ScenesListViewModel.Factory goes to the fragment's own field.
 */
package com.selrono.oneapp.home.scenes.list;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScenesListFragment_MembersInjector implements MembersInjector<ScenesListFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<ScenesListViewModel.Factory> factoryProvider;

  public ScenesListFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<ScenesListViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Same as calling the constructor, but typed as MembersInjector so callers depend only on the
   * interface.
   */
  public static MembersInjector<ScenesListFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<ScenesListViewModel.Factory> factoryProvider) {
    return new ScenesListFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  @Override
  public void injectMembers(ScenesListFragment instance) {
    // Resolves every provider on each call, with the three base-class fields first and the
    // fragment's factory last; a provider that throws leaves the later fields unset.
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Public static setter that writes the package-visible factory field directly, usable apart from
   * injectMembers.
   */
  public static void injectFactory(ScenesListFragment instance,
      ScenesListViewModel.Factory factory) {
    instance.factory = factory;
  }
}
