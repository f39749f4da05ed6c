/*
 * Fills a ValueRestorerExampleFragment's fields. These are three base-fragment services, resolved
 * when injection runs, and a Provider of the example view model. Unlike the other injectors,
 * injectMembers stores the provider itself instead of a resolved value. The fragment therefore
 * obtains a view model only when it calls get() on that provider, and it may do so more than once.
 * Until injectMembers runs, all four fields are left unassigned by this class.
 */
package com.selrono.oneapp.developer.valuerestorer;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ValueRestorerExampleFragment_MembersInjector implements MembersInjector<ValueRestorerExampleFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<ValueRestorerExampleViewModel> providerProvider;

  public ValueRestorerExampleFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<ValueRestorerExampleViewModel> providerProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<ValueRestorerExampleFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<ValueRestorerExampleViewModel> providerProvider) {
    return new ValueRestorerExampleFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, providerProvider);
  }

  @Override
  public void injectMembers(ValueRestorerExampleFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    // providerProvider is passed without calling get(), which postpones building the view model.
    // Whether repeated get() calls return one instance or many depends on the binding behind the
    // provider.
    injectProvider(instance, providerProvider);
  }

  /**
   * The direct assignment means the fragment's provider field must stay reachable from this
   * package.
   */
  public static void injectProvider(ValueRestorerExampleFragment instance,
      Provider<ValueRestorerExampleViewModel> provider) {
    instance.provider = provider;
  }
}
