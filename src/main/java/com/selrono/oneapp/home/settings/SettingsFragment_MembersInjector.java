/*
 * Fills a SettingsFragment's injectable fields from five providers. The analytics, auth and review
 * services go into the shared base-fragment fields, and the view-model factory and settings
 * repository go into the fragment's own fields. The providers are captured once, at construction
 * or through create, and are resolved again on every injectMembers call.
 */
package com.selrono.oneapp.home.settings;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.domain.settings.SettingsRepository;
import com.selrono.oneapp.domain.settings.UserSettings;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only the providers, so one injector can be reused for many fragment instances.
 */
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<SettingsViewModel.Factory> factoryProvider;

  private final Provider<SettingsRepository> settingsProvider;

  public SettingsFragment_MembersInjector(Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<SettingsViewModel.Factory> factoryProvider,
      Provider<SettingsRepository> settingsProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<SettingsViewModel.Factory> factoryProvider,
      Provider<SettingsRepository> settingsProvider) {
    return new SettingsFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider, settingsProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  /**
   * Assigns the field directly, so SettingsFragment.factory must be visible within this package.
   */
  public static void injectFactory(SettingsFragment instance,
      SettingsViewModel.Factory factory) {
    instance.factory = factory;
  }

  @UserSettings
  public static void injectSettings(SettingsFragment instance, SettingsRepository settings) {
    instance.settings = settings;
  }
}
