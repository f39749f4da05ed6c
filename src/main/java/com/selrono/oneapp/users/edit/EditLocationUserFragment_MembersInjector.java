/*
 * Fills the injectable fields of an EditLocationUserFragment from four providers kept since
 * construction. injectMembers asks each provider for a value and writes it into the fragment. The
 * three services go through the shared BaseFragment_MembersInjector helpers, and the view-model
 * factory goes through injectFactory. The injector holds no other state, so one instance can
 * inject any number of fragments.
 */
package com.selrono.oneapp.users.edit;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditLocationUserFragment_MembersInjector implements MembersInjector<EditLocationUserFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<EditLocationUserViewModel.Factory> factoryProvider;

  public EditLocationUserFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<EditLocationUserViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Static shortcut for the constructor; it takes the providers in the same order.
   */
  public static MembersInjector<EditLocationUserFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<EditLocationUserViewModel.Factory> factoryProvider) {
    return new EditLocationUserFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  /**
   * Calls get() on every provider on each injection, so whether two fragments share a service
   * depends on how that provider is scoped. The base-class fields are set before the factory.
   */
  @Override
  public void injectMembers(EditLocationUserFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Assigns the field directly, so factory must be visible from this package; the value is stored
   * exactly as given, with no null check.
   */
  public static void injectFactory(EditLocationUserFragment instance,
      EditLocationUserViewModel.Factory factory) {
    instance.factory = factory;
  }
}
