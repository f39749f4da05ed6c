/*
 * Fills a ValveTypeFragment's injected fields from five Dagger providers held since construction.
 * injectMembers first sets the three base-fragment services and the commissioning view-model
 * factory through the static helpers of BaseFragment_MembersInjector and
 * CommissioningFragment_MembersInjector. It then stores the ValveTypeViewModel provider itself
 * rather than a resolved view model. The first four values are fetched with get() on every
 * injectMembers call, so each fragment receives whatever those providers return at that moment.
 */
package com.selrono.oneapp.commissioning.thermostat.valvetype;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.commissioning.CommissioningFragment_MembersInjector;
import com.selrono.oneapp.commissioning.CommissioningViewModel;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ValveTypeFragment_MembersInjector implements MembersInjector<ValveTypeFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<CommissioningViewModel.Factory> commissioningFactoryProvider;

  /**
   * Kept unresolved: it is handed to the fragment as a Provider, so view models are obtained only
   * when the fragment calls get() on it.
   */
  private final Provider<ValveTypeViewModel> providerProvider;

  public ValveTypeFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider,
      Provider<ValveTypeViewModel> providerProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.commissioningFactoryProvider = commissioningFactoryProvider;
    this.providerProvider = providerProvider;
  }

  /**
   * Static counterpart of the constructor; returns a new injector on every call, with no caching.
   */
  public static MembersInjector<ValveTypeFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider,
      Provider<ValveTypeViewModel> providerProvider) {
    return new ValveTypeFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, commissioningFactoryProvider, providerProvider);
  }

  @Override
  public void injectMembers(ValveTypeFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningFactoryProvider.get());
    // Passes the provider, not providerProvider.get(), so no ValveTypeViewModel is built during
    // injection.
    injectProvider(instance, providerProvider);
  }

  public static void injectProvider(ValveTypeFragment instance,
      Provider<ValveTypeViewModel> provider) {
    // Direct field write from the same package, so the fragment's provider field cannot be
    // private.
    instance.provider = provider;
  }
}
