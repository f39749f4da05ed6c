/*
 * Fills a RoomSettingsFragment's injectable fields from four providers held since construction.
 * injectMembers sets the three shared fragment services through BaseFragment_MembersInjector and
 * then the fragment's own RoomSettingsViewModel.Factory, resolving every provider at injection
 * time.
 */
package com.selrono.oneapp.rooms.settings;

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
public final class RoomSettingsFragment_MembersInjector implements MembersInjector<RoomSettingsFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  // Resolved to a single factory per injectMembers call; the fragment keeps that object, not this
  // provider.
  private final Provider<RoomSettingsViewModel.Factory> factoryProvider;

  public RoomSettingsFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<RoomSettingsViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<RoomSettingsFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<RoomSettingsViewModel.Factory> factoryProvider) {
    return new RoomSettingsFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  // Base fragment fields are written before the fragment's own field; calling this again on the
  // same fragment replaces all four with fresh provider results.
  @Override
  public void injectMembers(RoomSettingsFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  // Kept static and public so the factory can be set on its own without the base services; the
  // direct write requires RoomSettingsFragment.factory not to be private.
  public static void injectFactory(RoomSettingsFragment instance,
      RoomSettingsViewModel.Factory factory) {
    instance.factory = factory;
  }
}
