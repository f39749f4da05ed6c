/*
 * Fills the injectable fields of a CommissioningCameraConnectingFragment as a Dagger
 * MembersInjector. It keeps one provider per dependency. injectMembers takes a value from each
 * provider and passes it to a static setter: the three base fragment services go through
 * BaseFragment_MembersInjector, the commissioning view model factory through
 * CommissioningFragment_MembersInjector, and this screen's own view model factory through
 * injectFactory. Because the setters are static, other code can set a single field without
 * building this object.
 */
package com.selrono.oneapp.commissioning.camera.connection;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.commissioning.CommissioningFragment_MembersInjector;
import com.selrono.oneapp.commissioning.CommissioningViewModel;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommissioningCameraConnectingFragment_MembersInjector implements MembersInjector<CommissioningCameraConnectingFragment> {
  /**
   * Providers are kept instead of resolved values, so every injectMembers call looks up its
   * dependencies again. Whether that yields the same object each time depends on how each provider
   * is scoped.
   */
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<CommissioningViewModel.Factory> commissioningFactoryProvider;

  private final Provider<CommissioningCameraConnectingViewModel.Factory> factoryProvider;

  public CommissioningCameraConnectingFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider,
      Provider<CommissioningCameraConnectingViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.commissioningFactoryProvider = commissioningFactoryProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Returns the interface type, so callers that only need a MembersInjector never name this class.
   * It is otherwise the same as calling the constructor.
   */
  public static MembersInjector<CommissioningCameraConnectingFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider,
      Provider<CommissioningCameraConnectingViewModel.Factory> factoryProvider) {
    return new CommissioningCameraConnectingFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, commissioningFactoryProvider, factoryProvider);
  }

  @Override
  public void injectMembers(CommissioningCameraConnectingFragment instance) {
    // Each provider's get() runs exactly once per injected fragment, in order: base fragment
    // fields, then the commissioning field, then this fragment's own field.
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningFactoryProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so a null factory is stored as given. The
   * fragment's factory field must stay visible to this package, or this line no longer compiles.
   */
  public static void injectFactory(CommissioningCameraConnectingFragment instance,
      CommissioningCameraConnectingViewModel.Factory factory) {
    instance.factory = factory;
  }
}
