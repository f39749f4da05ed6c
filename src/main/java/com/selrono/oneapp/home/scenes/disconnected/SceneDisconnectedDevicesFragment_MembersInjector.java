/*
 * Dagger members injector that fills the fields of an already constructed
 * SceneDisconnectedDevicesFragment. It keeps four providers; injectMembers takes one value from
 * each, hands the three inherited services to the static setters of BaseFragment_MembersInjector,
 * then sets the fragment's own view-model factory through injectFactory.
 */
package com.selrono.oneapp.home.scenes.disconnected;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SceneDisconnectedDevicesFragment_MembersInjector implements MembersInjector<SceneDisconnectedDevicesFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<DisconnectedDevicesViewModel.Factory> factoryProvider;

  public SceneDisconnectedDevicesFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<DisconnectedDevicesViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Static shortcut for the constructor that returns the injector under its MembersInjector
   * interface; the parameters go through in the same order.
   */
  public static MembersInjector<SceneDisconnectedDevicesFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<DisconnectedDevicesViewModel.Factory> factoryProvider) {
    return new SceneDisconnectedDevicesFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  @Override
  public void injectMembers(SceneDisconnectedDevicesFragment instance) {
    // Inherited fields are set before the subclass field, so the base services are already present
    // when the factory is assigned; each provider is asked once per call.
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(SceneDisconnectedDevicesFragment instance,
      DisconnectedDevicesViewModel.Factory factory) {
    // Assigns the field directly, so factory must stay visible to this package; callers holding a
    // Factory can set it without a provider.
    instance.factory = factory;
  }
}
