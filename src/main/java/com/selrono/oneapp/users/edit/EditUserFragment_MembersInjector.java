/*
 * Injects an EditUserFragment with three base-fragment services and an EditUserViewModel.Factory,
 * each obtained from a provider passed at construction. injectMembers hands the service fields to
 * BaseFragment_MembersInjector and sets the factory itself through the static injectFactory. Apart
 * from the four final providers, the class holds no state.
 */
package com.selrono.oneapp.users.edit;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditUserFragment_MembersInjector implements MembersInjector<EditUserFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<EditUserViewModel.Factory> factoryProvider;

  public EditUserFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<EditUserViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Builds an injector from the same four providers, in the same order as the constructor.
   */
  public static MembersInjector<EditUserFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<EditUserViewModel.Factory> factoryProvider) {
    return new EditUserFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  /**
   * Each call reads every provider once, in this order: screen tracking, auth requirement, in-app
   * review, then factory. A provider that throws stops the injection and leaves the later fields
   * unset.
   */
  @Override
  public void injectMembers(EditUserFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Writes the fragment's factory field directly and stores the value as given, including null.
   */
  public static void injectFactory(EditUserFragment instance, EditUserViewModel.Factory factory) {
    instance.factory = factory;
  }
}
