/*
 * Fills a GroupSettingsFragment's injected fields from four providers. The constructor, or create,
 * only stores the providers. Each injectMembers call then pulls one value from each provider and
 * hands the first three to BaseFragment_MembersInjector for the inherited fields. It then writes
 * the view-model factory into the fragment's own field. Nothing is cached between calls, so every
 * injection asks all four providers again.
 */
package com.selrono.oneapp.groups.settings;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GroupSettingsFragment_MembersInjector implements MembersInjector<GroupSettingsFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  // Supplies a GroupSettingsViewModel.Factory, so the fragment receives a factory to build its
  // view model with, not a finished view model.
  private final Provider<GroupSettingsViewModel.Factory> factoryProvider;

  public GroupSettingsFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<GroupSettingsViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<GroupSettingsFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<GroupSettingsViewModel.Factory> factoryProvider) {
    return new GroupSettingsFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  @Override
  public void injectMembers(GroupSettingsFragment instance) {
    // Inherited fields are set before the fragment's own field, in the same order as the providers
    // are passed to the constructor.
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  // Assigns the fragment's factory field directly, so that field must stay reachable from this
  // package and must not be private or final.
  public static void injectFactory(GroupSettingsFragment instance,
      GroupSettingsViewModel.Factory factory) {
    instance.factory = factory;
  }
}
