/*
 * Fills the injectable fields of a ColorFavoriteFragment from five Provider objects captured at
 * construction. injectMembers pulls one value from each provider on every call and passes them to
 * field setters in three injector classes in a fixed order: first the BaseFragment_MembersInjector
 * services, then the LightControlFragment_MembersInjector factory, then this class's own favorite
 * view model factory. The static create method builds the injector from providers. The static
 * injectColorFavoriteFactory setter lets a caller set that one field directly without going
 * through the providers.
 */
package com.selrono.oneapp.control.lighting.favorites;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.control.lighting.LightControlFragment_MembersInjector;
import com.selrono.oneapp.control.lighting.viewmodel.LightControlViewModel;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ColorFavoriteFragment_MembersInjector implements MembersInjector<ColorFavoriteFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  /**
   * Supplies the LightControlViewModel factory, which is written through
   * LightControlFragment_MembersInjector.injectFactory rather than by a setter in this class.
   */
  private final Provider<LightControlViewModel.Factory> factoryProvider;

  private final Provider<ColorFavoriteViewModel.Factory> colorFavoriteFactoryProvider;

  public ColorFavoriteFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<LightControlViewModel.Factory> factoryProvider,
      Provider<ColorFavoriteViewModel.Factory> colorFavoriteFactoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
    this.colorFavoriteFactoryProvider = colorFavoriteFactoryProvider;
  }

  public static MembersInjector<ColorFavoriteFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<LightControlViewModel.Factory> factoryProvider,
      Provider<ColorFavoriteViewModel.Factory> colorFavoriteFactoryProvider) {
    return new ColorFavoriteFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider, colorFavoriteFactoryProvider);
  }

  /**
   * Each provider's get() runs once per call, so a provider that creates new objects gives every
   * injected fragment its own instance; a provider that throws stops injection partway, leaving
   * the later fields unset.
   */
  @Override
  public void injectMembers(ColorFavoriteFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    LightControlFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    injectColorFavoriteFactory(instance, colorFavoriteFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so colorFavoriteFactory must be non-private and reachable from
   * this package; a null argument is stored as is, because no check is made.
   */
  public static void injectColorFavoriteFactory(ColorFavoriteFragment instance,
      ColorFavoriteViewModel.Factory colorFavoriteFactory) {
    instance.colorFavoriteFactory = colorFavoriteFactory;
  }
}
