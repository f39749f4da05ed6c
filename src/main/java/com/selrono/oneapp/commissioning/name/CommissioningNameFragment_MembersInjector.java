/*
 * Implements Dagger's MembersInjector for CommissioningNameFragment using five stored providers.
 * The injectMembers method calls get on each provider in turn. It passes the first three results
 * to BaseFragment_MembersInjector's helpers and the fourth to
 * CommissioningFragment_MembersInjector. It then writes the name screen's view-model Factory
 * through this class's own injectFactory. The static create method builds the injector without
 * resolving any provider.
 */
package com.selrono.oneapp.commissioning.name;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.commissioning.CommissioningFragment_MembersInjector;
import com.selrono.oneapp.commissioning.CommissioningViewModel;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommissioningNameFragment_MembersInjector implements MembersInjector<CommissioningNameFragment> {
  /**
   * Only providers are kept, so dependency lookup is deferred to injectMembers and the same
   * injector can serve any number of fragments.
   */
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<CommissioningViewModel.Factory> commissioningFactoryProvider;

  private final Provider<CommissioningNameViewModel.Factory> factoryProvider;

  public CommissioningNameFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider,
      Provider<CommissioningNameViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.commissioningFactoryProvider = commissioningFactoryProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * The parameter order matches the constructor, and because the five Provider types differ, a
   * misordered call fails to compile.
   */
  public static MembersInjector<CommissioningNameFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider,
      Provider<CommissioningNameViewModel.Factory> factoryProvider) {
    return new CommissioningNameFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, commissioningFactoryProvider, factoryProvider);
  }

  @Override
  public void injectMembers(CommissioningNameFragment instance) {
    // The fragment is filled from the base members down to its own Factory, and each provider is
    // asked once per call.
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningFactoryProvider.get());
    // The fragment's factory field stays unset until this line runs.
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Assigns the given Factory, even null, straight to the fragment's package-visible field, with
   * no injector instance needed.
   */
  public static void injectFactory(CommissioningNameFragment instance,
      CommissioningNameViewModel.Factory factory) {
    instance.factory = factory;
  }
}
