/*
 * Fills the injectable fields of a CommissioningCameraUserAccessFragment from five Providers held
 * since construction. injectMembers calls get() on each Provider on every call. It hands the first
 * three values to the BaseFragment helpers and the fourth to the CommissioningFragment helper,
 * then sets this screen's own ViewModel factory last. Inherited fields are therefore filled before
 * the fragment's own field. Nothing is cached here, so whether the same objects come back on each
 * injection depends on how each Provider is built.
 */
package com.selrono.oneapp.commissioning.camera.users;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.commissioning.CommissioningFragment_MembersInjector;
import com.selrono.oneapp.commissioning.CommissioningViewModel;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommissioningCameraUserAccessFragment_MembersInjector implements MembersInjector<CommissioningCameraUserAccessFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  /**
   * The commissioning-flow ViewModel factory is written through CommissioningFragment's injector
   * helper rather than directly, so this class never touches that field itself.
   */
  private final Provider<CommissioningViewModel.Factory> commissioningFactoryProvider;

  /**
   * Factory for this screen's own ViewModel, and the only field this class assigns directly.
   */
  private final Provider<CommissioningCameraUserAccessViewModel.Factory> factoryProvider;

  public CommissioningCameraUserAccessFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider,
      Provider<CommissioningCameraUserAccessViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.commissioningFactoryProvider = commissioningFactoryProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Does the same as the constructor, and the Providers are stored as given. None of them is
   * invoked until injectMembers runs.
   */
  public static MembersInjector<CommissioningCameraUserAccessFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider,
      Provider<CommissioningCameraUserAccessViewModel.Factory> factoryProvider) {
    return new CommissioningCameraUserAccessFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, commissioningFactoryProvider, factoryProvider);
  }

  /**
   * Each get() may build its object at this point, so a Provider that throws stops the sequence.
   * Fields later in the order are then left unset by this call.
   */
  @Override
  public void injectMembers(CommissioningCameraUserAccessFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningFactoryProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Public and static, so the field can be set from a ready Factory without any Provider or
   * injector instance. It assigns the fragment's field directly, which needs package access to
   * factory.
   */
  public static void injectFactory(CommissioningCameraUserAccessFragment instance,
      CommissioningCameraUserAccessViewModel.Factory factory) {
    instance.factory = factory;
  }
}
