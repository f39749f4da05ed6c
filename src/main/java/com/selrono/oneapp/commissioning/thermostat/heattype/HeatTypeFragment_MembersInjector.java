/*
 * Fills the injectable fields of a HeatTypeFragment from five Dagger providers. Four are resolved
 * during injectMembers: three services are written through BaseFragment_MembersInjector, and the
 * commissioning view-model factory through CommissioningFragment_MembersInjector. The fifth
 * provider is handed to the fragment as a Provider without calling get(). The fragment therefore
 * decides when to obtain a HeatTypeViewModel, and whether it obtains one at all. Each call to that
 * provider may yield a new view model, depending on how the provider is bound.
 */
package com.selrono.oneapp.commissioning.thermostat.heattype;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.commissioning.CommissioningFragment_MembersInjector;
import com.selrono.oneapp.commissioning.CommissioningViewModel;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeatTypeFragment_MembersInjector implements MembersInjector<HeatTypeFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<CommissioningViewModel.Factory> commissioningFactoryProvider;

  /**
   * Kept as a Provider and never resolved here; its name follows the field it fills, which is
   * itself a provider.
   */
  private final Provider<HeatTypeViewModel> providerProvider;

  public HeatTypeFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider,
      Provider<HeatTypeViewModel> providerProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.commissioningFactoryProvider = commissioningFactoryProvider;
    this.providerProvider = providerProvider;
  }

  /**
   * Returns a new injector each call; nothing is resolved at creation.
   */
  public static MembersInjector<HeatTypeFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider,
      Provider<HeatTypeViewModel> providerProvider) {
    return new HeatTypeFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, commissioningFactoryProvider, providerProvider);
  }

  @Override
  public void injectMembers(HeatTypeFragment instance) {
    // Inherited services are set first, then the commissioning factory, each fetched just before
    // assignment.
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningFactoryProvider.get());
    // Unlike the other four, no get() is called, so creating the view model is deferred to
    // whenever the fragment calls provider.get().
    injectProvider(instance, providerProvider);
  }

  /**
   * Assigns the provider unchanged; the fragment receives the provider object, not a view model.
   */
  public static void injectProvider(HeatTypeFragment instance,
      Provider<HeatTypeViewModel> provider) {
    instance.provider = provider;
  }
}
