/*
 * Fills the injectable fields of a TrueImageCaptureFragment from six providers. The constructor
 * and create only store the providers. injectMembers later pulls one value from each provider and
 * writes it into the fragment. It first sets the three fields declared on the base fragment
 * through BaseFragment_MembersInjector. It then sets the state-helper factory, file helper and
 * dispatchers through the static inject methods of this class.
 */
package com.selrono.oneapp.trueimage.capture;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.data.images.util.FileHelper;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrueImageCaptureFragment_MembersInjector implements MembersInjector<TrueImageCaptureFragment> {
  /**
   * Providers are held unresolved, and get() is not called until injectMembers runs, so building
   * this object creates no dependency.
   */
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<TrueImageCaptureStateHelper.Factory> stateHelperFactoryProvider;

  private final Provider<FileHelper> fileHelperProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public TrueImageCaptureFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<TrueImageCaptureStateHelper.Factory> stateHelperFactoryProvider,
      Provider<FileHelper> fileHelperProvider, Provider<AppDispatchers> dispatchersProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.stateHelperFactoryProvider = stateHelperFactoryProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Static counterpart of the constructor; each call returns a new injector wrapping the given
   * providers.
   */
  public static MembersInjector<TrueImageCaptureFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<TrueImageCaptureStateHelper.Factory> stateHelperFactoryProvider,
      Provider<FileHelper> fileHelperProvider, Provider<AppDispatchers> dispatchersProvider) {
    return new TrueImageCaptureFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, stateHelperFactoryProvider, fileHelperProvider, dispatchersProvider);
  }

  /**
   * Calls get() on every provider each time it runs, so injecting the same fragment twice
   * overwrites all six fields. Whether those objects are new or shared depends on how each
   * provider is bound.
   */
  @Override
  public void injectMembers(TrueImageCaptureFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    // The fields declared on this fragment are written only after the three base-fragment fields.
    injectStateHelperFactory(instance, stateHelperFactoryProvider.get());
    injectFileHelper(instance, fileHelperProvider.get());
    injectDispatchers(instance, dispatchersProvider.get());
  }

  /**
   * Writes the field directly, so stateHelperFactory must stay non-private and the fragment must
   * stay in this package. The same holds for fileHelper and dispatchers below.
   */
  public static void injectStateHelperFactory(TrueImageCaptureFragment instance,
      TrueImageCaptureStateHelper.Factory stateHelperFactory) {
    instance.stateHelperFactory = stateHelperFactory;
  }

  public static void injectFileHelper(TrueImageCaptureFragment instance, FileHelper fileHelper) {
    instance.fileHelper = fileHelper;
  }

  public static void injectDispatchers(TrueImageCaptureFragment instance, AppDispatchers dispatchers) {
    instance.dispatchers = dispatchers;
  }
}
