/*
 * Injects a CommissioningDirectionSelectionFragment in three layers. The three shared services go
 * through BaseFragment_MembersInjector, the CommissioningViewModel.Factory goes through
 * CommissioningFragment_MembersInjector, and the fragment's own view-model provider goes through
 * injectProvider. injectMembers calls these in that order, base class first, so fields declared
 * higher in the hierarchy are filled before the subclass's. All five providers are fixed at
 * construction and reused for every fragment this injector handles.
 */
package com.selrono.oneapp.commissioning.directionselection;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.commissioning.CommissioningFragment_MembersInjector;
import com.selrono.oneapp.commissioning.CommissioningViewModel;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommissioningDirectionSelectionFragment_MembersInjector implements MembersInjector<CommissioningDirectionSelectionFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  // Resolved during injection, so the factory instance, not this provider, is what reaches the
  // fragment.
  private final Provider<CommissioningViewModel.Factory> commissioningFactoryProvider;

  // Handed over unresolved, unlike the other four, so no CommissioningDirectionSelectionViewModel
  // is created during injection.
  private final Provider<CommissioningDirectionSelectionViewModel> providerProvider;

  public CommissioningDirectionSelectionFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider,
      Provider<CommissioningDirectionSelectionViewModel> providerProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.commissioningFactoryProvider = commissioningFactoryProvider;
    this.providerProvider = providerProvider;
  }

  // Builds a fresh injector on each call from the five providers given, without resolving any of
  // them.
  public static MembersInjector<CommissioningDirectionSelectionFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider,
      Provider<CommissioningDirectionSelectionViewModel> providerProvider) {
    return new CommissioningDirectionSelectionFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, commissioningFactoryProvider, providerProvider);
  }

  // Calls get on four providers within this call, so an exception from any of them propagates here
  // and the later steps, including setting the fragment's own provider, do not run.
  @Override
  public void injectMembers(CommissioningDirectionSelectionFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningFactoryProvider.get());
    injectProvider(instance, providerProvider);
  }

  // Direct field assignment, so CommissioningDirectionSelectionFragment.provider needs at least
  // package visibility for this to compile.
  public static void injectProvider(CommissioningDirectionSelectionFragment instance,
      Provider<CommissioningDirectionSelectionViewModel> provider) {
    instance.provider = provider;
  }
}
