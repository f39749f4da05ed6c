/*
 * Sets the dependencies of a LoginFragment from four providers kept since construction. On
 * injectMembers, the three services shared by fragments are passed to
 * BaseFragment_MembersInjector, and then a LoginViewModel.Factory is assigned to the fragment's
 * factory field. Each injection calls get() on every provider, so whether fragments share
 * instances depends on the providers.
 */
package com.selrono.oneapp.account.login;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<LoginViewModel.Factory> factoryProvider;

  public LoginFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<LoginViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Forwards to the constructor; no provider is read until injectMembers runs.
   */
  public static MembersInjector<LoginFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<LoginViewModel.Factory> factoryProvider) {
    return new LoginFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  /**
   * Fields are only set when this runs, so code in the fragment that reads them must run after
   * injection; running it twice resolves and overwrites them all again.
   */
  @Override
  public void injectMembers(LoginFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    // The view model factory is set last, after the inherited services.
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Assigns the field directly, which needs factory to be at least package-visible; usable alone
   * with a Factory the caller already has.
   */
  public static void injectFactory(LoginFragment instance, LoginViewModel.Factory factory) {
    instance.factory = factory;
  }
}
