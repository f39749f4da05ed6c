/*
 * Fills a CreateAccountFragment's dependencies from four Provider objects that are kept from
 * construction. injectMembers first sets the three services the fragment shares with other
 * fragments, through BaseFragment_MembersInjector, and then stores a
 * CreateAccountViewModel.Factory in the fragment's own factory field. No value is fetched when the
 * injector is built; every injectMembers call asks each provider again.
 */
package com.selrono.oneapp.account.create;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateAccountFragment_MembersInjector implements MembersInjector<CreateAccountFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<CreateAccountViewModel.Factory> factoryProvider;

  public CreateAccountFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CreateAccountViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Only wraps the constructor, so callers can build the injector without naming the concrete
   * class; the providers are stored as given.
   */
  public static MembersInjector<CreateAccountFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CreateAccountViewModel.Factory> factoryProvider) {
    return new CreateAccountFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  /**
   * Injecting the same fragment twice calls every get() again, so it may replace the fields with
   * different instances, depending on how the providers were set up.
   */
  @Override
  public void injectMembers(CreateAccountFragment instance) {
    // The base-class services go in before the screen's own factory, so the inherited fields are
    // filled first.
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Static so a caller that already holds a Factory can set it without an injector; it assigns the
   * field directly, so that field cannot be private.
   */
  public static void injectFactory(CreateAccountFragment instance,
      CreateAccountViewModel.Factory factory) {
    instance.factory = factory;
  }
}
