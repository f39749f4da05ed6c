/*
 * Fills a SceneFragment's injectable fields with Dagger in the same shape as the photo preview
 * injector. Three shared services go through BaseFragment_MembersInjector, and a
 * SceneEditViewModel.Factory is set directly on the fragment.
 */
package com.selrono.oneapp.home.scenes;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SceneFragment_MembersInjector implements MembersInjector<SceneFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  /**
   * Supplies the factory that SceneFragment holds, and each injectMembers call takes a new get()
   * from it.
   */
  private final Provider<SceneEditViewModel.Factory> factoryProvider;

  public SceneFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<SceneEditViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<SceneFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<SceneEditViewModel.Factory> factoryProvider) {
    return new SceneFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  /**
   * Resolves one value from each provider on every call and assigns the base-class services before
   * the factory, so the base fields are already filled by the time the factory is set.
   */
  @Override
  public void injectMembers(SceneFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Writes the field directly, so SceneFragment.factory must stay reachable from this package. The
   * factory is stored as given, including a null one.
   */
  public static void injectFactory(SceneFragment instance, SceneEditViewModel.Factory factory) {
    instance.factory = factory;
  }
}
