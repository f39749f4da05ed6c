/*
 * Fills a SystemInformationFragment's fields under Dagger's MembersInjector contract. The three
 * common services are resolved at injection time and passed to BaseFragment_MembersInjector. The
 * view-model source is stored in the fragment as a Provider and is not resolved here.
 */
package com.selrono.oneapp.system;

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
public final class SystemInformationFragment_MembersInjector implements MembersInjector<SystemInformationFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  // Unlike the service providers, this one is never resolved in this class. It is handed to the
  // fragment intact.
  private final Provider<SystemInformationViewModel> providerProvider;

  public SystemInformationFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<SystemInformationViewModel> providerProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<SystemInformationFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<SystemInformationViewModel> providerProvider) {
    return new SystemInformationFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, providerProvider);
  }

  @Override
  public void injectMembers(SystemInformationFragment instance) {
    // The three get() calls run in order. If one throws, the fields already set stay set and the
    // provider field is never assigned.
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    // providerProvider itself is passed, with no get(). No SystemInformationViewModel is created
    // during injection. The fragment chooses when to call get(), and it may call it more than
    // once.
    injectProvider(instance, providerProvider);
  }

  // The provider field is assigned directly. A null provider is stored without a check and would
  // only fail once the fragment calls get() on it.
  public static void injectProvider(SystemInformationFragment instance,
      Provider<SystemInformationViewModel> provider) {
    instance.provider = provider;
  }
}
