/*
 * Creates LocationHelper instances from Providers for a Context, AppDispatchers and an
 * ObserveSystemPermissionStatusUseCase. get() resolves all three on each call and hands them to
 * newInstance, so each call yields a new LocationHelper, while create only stores the Providers.
 */
package com.selrono.oneapp.commissioning.communication;

import android.content.Context;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.permission.ObserveSystemPermissionStatusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationHelper_Factory implements Factory<LocationHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  /**
   * This is the one dependency that BluetoothHelper_Factory and WifiHelper_Factory do not take.
   */
  private final Provider<ObserveSystemPermissionStatusUseCase> observeSystemPermissionUseCaseProvider;

  public LocationHelper_Factory(Provider<Context> contextProvider,
      Provider<AppDispatchers> appDispatchersProvider,
      Provider<ObserveSystemPermissionStatusUseCase> observeSystemPermissionUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.appDispatchersProvider = appDispatchersProvider;
    this.observeSystemPermissionUseCaseProvider = observeSystemPermissionUseCaseProvider;
  }

  @Override
  public LocationHelper get() {
    return newInstance(contextProvider.get(), appDispatchersProvider.get(), observeSystemPermissionUseCaseProvider.get());
  }

  public static LocationHelper_Factory create(Provider<Context> contextProvider,
      Provider<AppDispatchers> appDispatchersProvider,
      Provider<ObserveSystemPermissionStatusUseCase> observeSystemPermissionUseCaseProvider) {
    return new LocationHelper_Factory(contextProvider, appDispatchersProvider, observeSystemPermissionUseCaseProvider);
  }

  /**
   * Argument order matches LocationHelper's constructor: context, dispatchers, then the permission
   * use case.
   */
  public static LocationHelper newInstance(Context context, AppDispatchers appDispatchers,
      ObserveSystemPermissionStatusUseCase observeSystemPermissionUseCase) {
    return new LocationHelper(context, appDispatchers, observeSystemPermissionUseCase);
  }
}
