/*
 * Injects a ChangePasswordFragment with the three services it inherits from BaseFragment plus its
 * own view-model factory. It holds four providers. injectMembers first sets the inherited fields
 * through BaseFragment_MembersInjector's static setters, then sets the factory field through
 * injectFactory.
 */
package com.selrono.oneapp.account.changepassword;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  /**
   * Supplies the ChangePasswordViewModel.Factory, the one value here that is not routed through
   * BaseFragment's setters.
   */
  private final Provider<ChangePasswordViewModel.Factory> factoryProvider;

  public ChangePasswordFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<ChangePasswordViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ChangePasswordFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<ChangePasswordViewModel.Factory> factoryProvider) {
    return new ChangePasswordFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    // Passing the fragment to the BaseFragment setters compiles only because
    // ChangePasswordFragment is a BaseFragment. The base fields are assigned before the subclass
    // field, in the same order BaseFragment_MembersInjector itself uses.
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Writes the field directly, so it must stay visible to this package.
   */
  public static void injectFactory(ChangePasswordFragment instance,
      ChangePasswordViewModel.Factory factory) {
    instance.factory = factory;
  }
}
