/*
 * Builds TuyaActivator objects from providers of a Tuya device activator, a Tuya error mapper and
 * the app's dispatchers. get() resolves the three providers in field order and passes the results
 * to newInstance, which calls the TuyaActivator constructor, so each call returns a new activator.
 * create wraps the providers in a new factory.
 */
package com.selrono.oneapp.data.commissioning.tuya;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.tuyasdk.TuyaErrorMapper;
import com.tuya.smart.home.sdk.api.ITuyaDeviceActivator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TuyaActivator_Factory implements Factory<TuyaActivator> {
  private final Provider<ITuyaDeviceActivator> activatorServiceProvider;

  private final Provider<TuyaErrorMapper> errorMapperProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public TuyaActivator_Factory(Provider<ITuyaDeviceActivator> activatorServiceProvider,
      Provider<TuyaErrorMapper> errorMapperProvider, Provider<AppDispatchers> dispatchersProvider) {
    this.activatorServiceProvider = activatorServiceProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public TuyaActivator get() {
    // Nothing is cached here, so the providers decide whether the activator service or the
    // dispatchers are shared across calls.
    return newInstance(activatorServiceProvider.get(), errorMapperProvider.get(), dispatchersProvider.get());
  }

  public static TuyaActivator_Factory create(
      Provider<ITuyaDeviceActivator> activatorServiceProvider,
      Provider<TuyaErrorMapper> errorMapperProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new TuyaActivator_Factory(activatorServiceProvider, errorMapperProvider, dispatchersProvider);
  }

  public static TuyaActivator newInstance(ITuyaDeviceActivator activatorService,
      TuyaErrorMapper errorMapper, AppDispatchers dispatchers) {
    return new TuyaActivator(activatorService, errorMapper, dispatchers);
  }
}
