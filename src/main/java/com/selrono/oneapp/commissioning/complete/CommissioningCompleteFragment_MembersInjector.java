/*
 * Fills the dependency fields of a CommissioningCompleteFragment from four providers held since
 * construction. injectMembers resolves three shared services through their providers and passes
 * each to BaseFragment_MembersInjector. It then stores the view-model provider itself on the
 * fragment without calling get, so no view model is built during injection and the fragment
 * obtains one only when it asks its provider. Base-class members are set before the fragment's own
 * field.
 */
package com.selrono.oneapp.commissioning.complete;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommissioningCompleteFragment_MembersInjector implements MembersInjector<CommissioningCompleteFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  // Kept as a Provider rather than a resolved instance, because injectProvider stores the provider
  // itself on the fragment.
  private final Provider<CommissioningCompleteViewModel> providerProvider;

  public CommissioningCompleteFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningCompleteViewModel> providerProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.providerProvider = providerProvider;
  }

  // Static equivalent of the constructor with no caching, so each call returns a distinct injector
  // over the same providers.
  public static MembersInjector<CommissioningCompleteFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningCompleteViewModel> providerProvider) {
    return new CommissioningCompleteFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, providerProvider);
  }

  @Override
  public void injectMembers(CommissioningCompleteFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    injectProvider(instance, providerProvider);
  }

  // Assigns the field directly, so CommissioningCompleteFragment.provider must not be private and
  // the fragment must stay in this package.
  public static void injectProvider(CommissioningCompleteFragment instance,
      Provider<CommissioningCompleteViewModel> provider) {
    instance.provider = provider;
  }
}
