/*
 * Fills a RoomNameFragment's injectable fields under Dagger's MembersInjector contract. Four
 * providers are stored at construction. injectMembers takes one value from each provider. It hands
 * the three common services to the shared BaseFragment_MembersInjector helpers and writes the
 * view-model factory straight into the fragment's factory field.
 */
package com.selrono.oneapp.rooms.settings.name;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RoomNameFragment_MembersInjector implements MembersInjector<RoomNameFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<RoomNameViewModel.Factory> factoryProvider;

  public RoomNameFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<RoomNameViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  // create only wraps the providers. Nothing is resolved until injectMembers runs.
  public static MembersInjector<RoomNameFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<RoomNameViewModel.Factory> factoryProvider) {
    return new RoomNameFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  @Override
  public void injectMembers(RoomNameFragment instance) {
    // Each injectMembers call asks every provider again, so whether the fragment gets a shared or
    // a fresh service depends on how each provider is bound. If a provider throws, the fields set
    // before it stay set and the fragment is left partly injected.
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  // The factory is assigned directly, so the field must be visible from this package. A null
  // argument is stored as is, with no check.
  public static void injectFactory(RoomNameFragment instance, RoomNameViewModel.Factory factory) {
    instance.factory = factory;
  }
}
