/*
 * Fills a HomeFragment's injected fields. On each injectMembers call, the three inherited services
 * are resolved and set through BaseFragment_MembersInjector. The HomeViewModel provider is stored
 * in the fragment unresolved, so no HomeViewModel is built during injection.
 */
package com.selrono.oneapp.home;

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
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  // Kept as a Provider and passed on as is; the fragment decides when, and how often, to call get
  // on it.
  private final Provider<HomeViewModel> viewModelProvider;

  public HomeFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<HomeViewModel> viewModelProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<HomeViewModel> viewModelProvider) {
    return new HomeFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    // Unlike the three calls above, this passes the provider itself, which defers HomeViewModel
    // construction to the fragment's own get call.
    injectViewModelProvider(instance, viewModelProvider);
  }

  // Assigns the fragment's viewModelProvider field directly, so that field must stay accessible
  // from this package and must not be final.
  public static void injectViewModelProvider(HomeFragment instance,
      Provider<HomeViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
