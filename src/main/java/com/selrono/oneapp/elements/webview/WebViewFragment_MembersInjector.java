/*
 * Fills the injected fields of a WebViewFragment from four providers that are handed in at
 * construction and kept for the injector's life. injectMembers first sets the three services
 * shared with the base fragment through BaseFragment_MembersInjector, taking each from its
 * provider at that moment. It then stores the WebViewViewModel provider itself, so the fragment
 * obtains a view model only when it calls get on it.
 */
package com.selrono.oneapp.elements.webview;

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
public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  // Kept as a provider rather than resolved, because injectProvider gives the provider itself to
  // the fragment.
  private final Provider<WebViewViewModel> providerProvider;

  public WebViewFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<WebViewViewModel> providerProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.providerProvider = providerProvider;
  }

  // Static entry point that does the same as the constructor, so callers can build the injector
  // without naming the class.
  public static MembersInjector<WebViewFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<WebViewViewModel> providerProvider) {
    return new WebViewFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, providerProvider);
  }

  @Override
  public void injectMembers(WebViewFragment instance) {
    // Each provider's get is called once per injection, so whether two fragments share a service
    // depends on how that provider is scoped.
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    injectProvider(instance, providerProvider);
  }

  public static void injectProvider(WebViewFragment instance,
      Provider<WebViewViewModel> provider) {
    instance.provider = provider;
  }
}
