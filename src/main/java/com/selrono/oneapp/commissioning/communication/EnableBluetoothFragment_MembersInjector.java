/*
 * Fills the injectable fields of an EnableBluetoothFragment from five Providers captured at
 * construction. injectMembers resolves each Provider on every call and routes the first three
 * values through the BaseFragment helpers. It passes the commissioning ViewModel factory through
 * the CommissioningFragment helper and only then sets the BluetoothHelper. That order fills
 * inherited fields before the fragment's own field.
 */
package com.selrono.oneapp.commissioning.communication;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.commissioning.CommissioningFragment_MembersInjector;
import com.selrono.oneapp.commissioning.CommissioningViewModel;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnableBluetoothFragment_MembersInjector implements MembersInjector<EnableBluetoothFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<CommissioningViewModel.Factory> commissioningFactoryProvider;

  /**
   * Resolved on each injection. If this Provider is BluetoothHelper_Factory used as is, each
   * injection receives a new helper.
   */
  private final Provider<BluetoothHelper> bluetoothHelperProvider;

  public EnableBluetoothFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider,
      Provider<BluetoothHelper> bluetoothHelperProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.commissioningFactoryProvider = commissioningFactoryProvider;
    this.bluetoothHelperProvider = bluetoothHelperProvider;
  }

  public static MembersInjector<EnableBluetoothFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<CommissioningViewModel.Factory> commissioningFactoryProvider,
      Provider<BluetoothHelper> bluetoothHelperProvider) {
    return new EnableBluetoothFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, commissioningFactoryProvider, bluetoothHelperProvider);
  }

  /**
   * Calling this twice on one fragment replaces all five fields with whatever the Providers return
   * at that moment.
   */
  @Override
  public void injectMembers(EnableBluetoothFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningFactoryProvider.get());
    injectBluetoothHelper(instance, bluetoothHelperProvider.get());
  }

  /**
   * Public and static, so the field can be set from a ready BluetoothHelper without a Provider. It
   * assigns the package-visible field directly.
   */
  public static void injectBluetoothHelper(EnableBluetoothFragment instance,
      BluetoothHelper bluetoothHelper) {
    instance.bluetoothHelper = bluetoothHelper;
  }
}
