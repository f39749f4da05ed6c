/*
 * Sets up a ForgotPasswordFragment from four stored providers. injectMembers gives the three
 * shared services to BaseFragment_MembersInjector's static setters and then puts a
 * ForgotPasswordViewModel.Factory into the fragment's factory field. The providers are kept unread
 * until injection, and each injection reads every one of them again, so two fragments get whatever
 * instances the providers return at that moment.
 */
package com.selrono.oneapp.account.forgot;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordFragment_MembersInjector implements MembersInjector<ForgotPasswordFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<ForgotPasswordViewModel.Factory> factoryProvider;

  public ForgotPasswordFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<ForgotPasswordViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Static entry point that only forwards to the constructor; the four providers are stored as
   * given and nothing is resolved here.
   */
  public static MembersInjector<ForgotPasswordFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<ForgotPasswordViewModel.Factory> factoryProvider) {
    return new ForgotPasswordFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  /**
   * Calling this again on the same fragment repeats every get() and overwrites all four fields.
   */
  @Override
  public void injectMembers(ForgotPasswordFragment instance) {
    // The inherited service fields are set first, then the fragment's own factory, in the same
    // order as the other account screens.
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Writes the field directly rather than through a setter, so factory must be visible within this
   * package; it can be called alone to put in a Factory the caller built.
   */
  public static void injectFactory(ForgotPasswordFragment instance,
      ForgotPasswordViewModel.Factory factory) {
    instance.factory = factory;
  }
}
