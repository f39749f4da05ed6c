/*
 * Fills an EditHomeFragment's injected fields from four providers: three services that belong to
 * the base fragment and the fragment's own view-model factory. The providers are stored when the
 * injector is built but are only queried inside injectMembers. Each injection therefore asks every
 * provider exactly once, and the base-class fields are set before the fragment's own field.
 */
package com.selrono.oneapp.home.edit;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditHomeFragment_MembersInjector implements MembersInjector<EditHomeFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<EditHomeViewModel.Factory> factoryProvider;

  public EditHomeFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<EditHomeViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Static equivalent of the constructor. A null provider is stored without complaint and only
   * fails, with a NullPointerException, once injectMembers calls get on it.
   */
  public static MembersInjector<EditHomeFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<EditHomeViewModel.Factory> factoryProvider) {
    return new EditHomeFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  @Override
  public void injectMembers(EditHomeFragment instance) {
    // The shared base injector sets the inherited fields first, then the factory is set. If any
    // provider throws, the fields after it stay unset.
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * The field is assigned directly, so EditHomeFragment.factory must not be private. Being static,
   * this method can be called without an injector instance.
   */
  public static void injectFactory(EditHomeFragment instance, EditHomeViewModel.Factory factory) {
    instance.factory = factory;
  }
}
