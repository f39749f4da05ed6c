/*
 * Completes an UpdateEmailFragment after it exists by copying values out of four providers into
 * its fields. The providers are captured once, by the constructor or by the static create. Each
 * injectMembers call fetches a fresh value from every provider. It routes three of them to the
 * base fragment fields via BaseFragment_MembersInjector and the UpdateEmailViewModel.Factory via
 * injectFactory. Nothing is cached here, so calling injectMembers twice repeats every provider
 * lookup and overwrites the fields.
 */
package com.selrono.oneapp.account.v1user;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateEmailFragment_MembersInjector implements MembersInjector<UpdateEmailFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<UpdateEmailViewModel.Factory> factoryProvider;

  public UpdateEmailFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<UpdateEmailViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<UpdateEmailFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<UpdateEmailViewModel.Factory> factoryProvider) {
    return new UpdateEmailFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  @Override
  public void injectMembers(UpdateEmailFragment instance) {
    // The order is base fields first, then the factory. A provider that throws part way leaves the
    // earlier fields assigned and the remaining ones untouched.
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Writes the fragment's factory field directly, which requires that field to be visible from
   * this package. Being static, it lets a caller set just this field with a factory it already
   * holds.
   */
  public static void injectFactory(UpdateEmailFragment instance,
      UpdateEmailViewModel.Factory factory) {
    instance.factory = factory;
  }
}
