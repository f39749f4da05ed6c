/*
 * Populates an EditUserFullNameFragment from four providers: three services shared with every base
 * fragment and an EditUserFullNameViewModel.Factory. The providers are fixed when the injector is
 * built. On each injectMembers call, the services are written through BaseFragment_MembersInjector
 * and then the factory through injectFactory. No per-fragment state is kept, so the same injector
 * can serve many fragments.
 */
package com.selrono.oneapp.users.edit;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditUserFullNameFragment_MembersInjector implements MembersInjector<EditUserFullNameFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<EditUserFullNameViewModel.Factory> factoryProvider;

  /**
   * Keeps the providers themselves rather than their values, so nothing is resolved until
   * injectMembers runs.
   */
  public EditUserFullNameFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<EditUserFullNameViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<EditUserFullNameFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<EditUserFullNameViewModel.Factory> factoryProvider) {
    return new EditUserFullNameFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  /**
   * Asks each provider anew per fragment, so a provider that is not scoped to a single instance
   * can hand different fragments different objects. If any provider throws, the assignments after
   * it do not happen.
   */
  @Override
  public void injectMembers(EditUserFullNameFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Sets the package-visible factory field directly, with no check on the value passed.
   */
  public static void injectFactory(EditUserFullNameFragment instance,
      EditUserFullNameViewModel.Factory factory) {
    instance.factory = factory;
  }
}
