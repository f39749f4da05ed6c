/*
 * Sets the dependency fields of a LaunchFragment from four providers held since construction.
 * injectMembers calls each provider's get() once per fragment. It passes the screen tracking, auth
 * requirement and in-app review values to static setters in BaseFragment_MembersInjector, then
 * assigns the LaunchViewModel.Factory through injectFactory. Whether fragments share service
 * objects depends on what each provider returns, not on this class.
 */
package com.selrono.oneapp.launch;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchFragment_MembersInjector implements MembersInjector<LaunchFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<LaunchViewModel.Factory> factoryProvider;

  public LaunchFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<LaunchViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Static counterpart of the constructor; storing the providers resolves nothing until
   * injectMembers runs.
   */
  public static MembersInjector<LaunchFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<LaunchViewModel.Factory> factoryProvider) {
    return new LaunchFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  @Override
  public void injectMembers(LaunchFragment instance) {
    // Base-class fields are set before the subclass's factory; if a provider throws, fields
    // already assigned stay set and the rest stay unset.
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Assigns the field directly, so LaunchFragment.factory must be visible from this package; a
   * null factory is stored without a check.
   */
  public static void injectFactory(LaunchFragment instance, LaunchViewModel.Factory factory) {
    instance.factory = factory;
  }
}
