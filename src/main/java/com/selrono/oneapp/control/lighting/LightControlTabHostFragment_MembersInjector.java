/*
 * Populates a LightControlTabHostFragment's five injected fields. injectMembers resolves each
 * stored provider once, then delegates. The three shared services go to
 * BaseFragment_MembersInjector, and the LightControlViewModel.Factory goes to
 * LightControlFragment_MembersInjector.injectFactory. Only the ApplyToViewModel.Factory is set by
 * this class. That split follows the fields' owners: factory is declared on LightControlFragment
 * and inherited here, while applyToFactory is assigned through this fragment type.
 */
package com.selrono.oneapp.control.lighting;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.control.lighting.applyto.ApplyToViewModel;
import com.selrono.oneapp.control.lighting.viewmodel.LightControlViewModel;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LightControlTabHostFragment_MembersInjector implements MembersInjector<LightControlTabHostFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<LightControlViewModel.Factory> factoryProvider;

  private final Provider<ApplyToViewModel.Factory> applyToFactoryProvider;

  // Holds two view-model factory providers side by side. factoryProvider feeds the inherited
  // LightControlViewModel factory and applyToFactoryProvider the ApplyTo one. Their types differ,
  // so swapping the arguments fails to compile rather than injecting the wrong factory.
  public LightControlTabHostFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<LightControlViewModel.Factory> factoryProvider,
      Provider<ApplyToViewModel.Factory> applyToFactoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
    this.applyToFactoryProvider = applyToFactoryProvider;
  }

  public static MembersInjector<LightControlTabHostFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<LightControlViewModel.Factory> factoryProvider,
      Provider<ApplyToViewModel.Factory> applyToFactoryProvider) {
    return new LightControlTabHostFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider, applyToFactoryProvider);
  }

  // Base-class services are set first, then the inherited view-model factory, then the ApplyTo
  // factory. Each provider is asked once per call.
  @Override
  public void injectMembers(LightControlTabHostFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    // Reuses the parent's setter instead of assigning here, so the LightControlFragment field is
    // written in one place.
    LightControlFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    injectApplyToFactory(instance, applyToFactoryProvider.get());
  }

  // Static, so it needs no injector instance. It assigns the field directly, so applyToFactory
  // cannot be private.
  public static void injectApplyToFactory(LightControlTabHostFragment instance,
      ApplyToViewModel.Factory applyToFactory) {
    instance.applyToFactory = applyToFactory;
  }
}
