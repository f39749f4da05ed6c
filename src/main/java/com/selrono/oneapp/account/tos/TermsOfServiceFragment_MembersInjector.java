/*
 * Fills a TermsOfServiceFragment from four stored providers. Like the other account screens, it
 * first passes the three shared services to BaseFragment_MembersInjector. Unlike them, the fourth
 * dependency is passed on as the Provider of WebViewViewModel itself rather than a resolved value,
 * so the fragment decides when, and how often, a view model is obtained.
 */
package com.selrono.oneapp.account.tos;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.elements.webview.WebViewViewModel;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermsOfServiceFragment_MembersInjector implements MembersInjector<TermsOfServiceFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  /**
   * Kept as a provider and handed to the fragment unchanged, never read here.
   */
  private final Provider<WebViewViewModel> webViewViewModelProvider;

  public TermsOfServiceFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<WebViewViewModel> webViewViewModelProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.webViewViewModelProvider = webViewViewModelProvider;
  }

  /**
   * Only forwards to the constructor; the providers are stored as given.
   */
  public static MembersInjector<TermsOfServiceFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<WebViewViewModel> webViewViewModelProvider) {
    return new TermsOfServiceFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, webViewViewModelProvider);
  }

  /**
   * Three of the four providers are resolved on each call; the WebViewViewModel provider is not,
   * so injection itself creates no view model.
   */
  @Override
  public void injectMembers(TermsOfServiceFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    // Because the provider object is stored, each get() the fragment makes later may return a new
    // WebViewViewModel, depending on how the provider was set up.
    injectProvider(instance, webViewViewModelProvider);
  }

  /**
   * Assigns the fragment's provider field directly, so that field must be visible within this
   * package.
   */
  public static void injectProvider(TermsOfServiceFragment instance,
      Provider<WebViewViewModel> provider) {
    instance.provider = provider;
  }
}
