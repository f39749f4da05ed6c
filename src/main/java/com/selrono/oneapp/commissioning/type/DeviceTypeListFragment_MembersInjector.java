/*
 * Fills a DeviceTypeListFragment's injected fields from four Dagger providers. injectMembers
 * resolves the three base-fragment services through BaseFragment_MembersInjector, then stores the
 * DeviceTypeListViewModel provider unresolved on the fragment. Unlike the valve-type and wires
 * injectors, it sets no CommissioningViewModel.Factory.
 */
package com.selrono.oneapp.commissioning.type;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceTypeListFragment_MembersInjector implements MembersInjector<DeviceTypeListFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  /**
   * Handed over as-is, so each view model is built only when the fragment calls get() on it.
   */
  private final Provider<DeviceTypeListViewModel> providerProvider;

  public DeviceTypeListFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<DeviceTypeListViewModel> providerProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.providerProvider = providerProvider;
  }

  /**
   * Returns a new injector on every call; equivalent to the constructor.
   */
  public static MembersInjector<DeviceTypeListFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<DeviceTypeListViewModel> providerProvider) {
    return new DeviceTypeListFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, providerProvider);
  }

  @Override
  public void injectMembers(DeviceTypeListFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    // No get() here: the provider itself becomes the fragment's field, deferring view-model
    // creation.
    injectProvider(instance, providerProvider);
  }

  public static void injectProvider(DeviceTypeListFragment instance,
      Provider<DeviceTypeListViewModel> provider) {
    // Assigns by direct field access, so provider must not be private.
    instance.provider = provider;
  }
}
