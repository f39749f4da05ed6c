/*
 * Fills the injectable fields of a RemoteConfigTestingFragment from four providers. injectMembers
 * first sets the screen-tracking, auth-requirement and in-app-review fields through
 * BaseFragment_MembersInjector. It then sets the fragment's own view-model factory through
 * injectFactory. Every provider is resolved on each injectMembers call, so how long a value lives
 * follows the scope behind its provider. Apart from the providers the object holds no state, so
 * one injector can fill any number of fragments.
 */
package com.selrono.oneapp.developer.remoteconfig;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoteConfigTestingFragment_MembersInjector implements MembersInjector<RemoteConfigTestingFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<RemoteConfigTestingViewModel.Factory> factoryProvider;

  public RemoteConfigTestingFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<RemoteConfigTestingViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<RemoteConfigTestingFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<RemoteConfigTestingViewModel.Factory> factoryProvider) {
    return new RemoteConfigTestingFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  @Override
  public void injectMembers(RemoteConfigTestingFragment instance) {
    // Base-class fields are set before the subclass field, so the base fragment's wiring is
    // complete before the fragment's own dependency arrives.
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    // The factory is resolved with get(), so the fragment receives a ready
    // RemoteConfigTestingViewModel.Factory rather than a provider.
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Public and static so the field can be set without building a whole injector. Because it
   * assigns the field directly, the fragment's factory field must stay visible to this package.
   */
  public static void injectFactory(RemoteConfigTestingFragment instance,
      RemoteConfigTestingViewModel.Factory factory) {
    instance.factory = factory;
  }
}
