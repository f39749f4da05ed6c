/*
 * Fills a RoomsAndDevicesMenuFragment's injectable fields from four providers held since
 * construction. injectMembers first sets the three shared fragment services through
 * BaseFragment_MembersInjector. It then hands over the view model provider itself rather than an
 * instance, so the fragment decides when, and how often, to call get().
 */
package com.selrono.oneapp.rooms.menu;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RoomsAndDevicesMenuFragment_MembersInjector implements MembersInjector<RoomsAndDevicesMenuFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  // Stored and passed on unresolved; injectMembers never calls get() on it.
  private final Provider<RoomsAndDevicesMenuViewModel> providerProvider;

  public RoomsAndDevicesMenuFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<RoomsAndDevicesMenuViewModel> providerProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<RoomsAndDevicesMenuFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<RoomsAndDevicesMenuViewModel> providerProvider) {
    return new RoomsAndDevicesMenuFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, providerProvider);
  }

  // Each call resolves the three service providers anew, so injecting the same fragment a second
  // time overwrites those fields with whatever the providers return at that moment.
  @Override
  public void injectMembers(RoomsAndDevicesMenuFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    injectProvider(instance, providerProvider);
  }

  // Static and public so this assignment can be used on its own; writing instance.provider
  // directly means that field cannot be private in RoomsAndDevicesMenuFragment.
  public static void injectProvider(RoomsAndDevicesMenuFragment instance,
      Provider<RoomsAndDevicesMenuViewModel> provider) {
    instance.provider = provider;
  }
}
