/*
 * Fills the injectable fields of an EnableLocationFragment from six Providers captured at
 * construction. injectMembers resolves each Provider once per call and passes the first three
 * values to the BaseFragment helpers. It hands the commissioning ViewModel factory to the
 * CommissioningFragment helper, then sets the LocationHelper and finally the permission-update use
 * case. The fragment thus receives a helper that LocationHelper_Factory builds around observing
 * system permission status, plus a separate use case for updating that status.
 */
package com.selrono.oneapp.commissioning.communication;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.commissioning.CommissioningFragment_MembersInjector;
import com.selrono.oneapp.commissioning.CommissioningViewModel;
import com.selrono.oneapp.domain.permission.UpdateSystemPermissionStatusUseCase;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnableLocationFragment_MembersInjector implements MembersInjector<EnableLocationFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<CommissioningViewModel.Factory> commissioningFactoryProvider;

  /**
   * LocationHelper_Factory gives this helper an ObserveSystemPermissionStatusUseCase. The observe
   * side of permission status therefore sits inside the helper, while the update side arrives as
   * its own field below.
   */
  private final Provider<LocationHelper> locationHelperProvider;

  /**
   * Named for its role rather than its type, and set last in injectMembers.
   */
  private final Provider<UpdateSystemPermissionStatusUseCase> updatePermissionUseCaseProvider;

  public EnableLocationFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<UpdateSystemPermissionStatusUseCase> updatePermissionUseCaseProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.commissioningFactoryProvider = commissioningFactoryProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.updatePermissionUseCaseProvider = updatePermissionUseCaseProvider;
  }

  public static MembersInjector<EnableLocationFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<UpdateSystemPermissionStatusUseCase> updatePermissionUseCaseProvider) {
    return new EnableLocationFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, commissioningFactoryProvider, locationHelperProvider, updatePermissionUseCaseProvider);
  }

  /**
   * Makes six get() calls per injection. A Provider that throws stops the sequence, leaving the
   * fields after it unset by this call.
   */
  @Override
  public void injectMembers(EnableLocationFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningFactoryProvider.get());
    injectLocationHelper(instance, locationHelperProvider.get());
    injectUpdatePermissionUseCase(instance, updatePermissionUseCaseProvider.get());
  }

  /**
   * Public and static, so a ready LocationHelper can be assigned straight to the package-visible
   * field without a Provider.
   */
  public static void injectLocationHelper(EnableLocationFragment instance,
      LocationHelper locationHelper) {
    instance.locationHelper = locationHelper;
  }

  /**
   * Works like injectLocationHelper but for the permission-update use case. It can be called on
   * its own with a ready value.
   */
  public static void injectUpdatePermissionUseCase(EnableLocationFragment instance,
      UpdateSystemPermissionStatusUseCase updatePermissionUseCase) {
    instance.updatePermissionUseCase = updatePermissionUseCase;
  }
}
