/*
 * Supplies CameraQrCodeGenerator instances, each built from the AppDispatchers value its single
 * provider returns. get() routes through newInstance, so code that already has a dispatchers
 * object can build a generator the same way without a provider.
 */
package com.selrono.oneapp.commissioning.camera.qr;

import com.selrono.oneapp.common.AppDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraQrCodeGenerator_Factory implements Factory<CameraQrCodeGenerator> {
  private final Provider<AppDispatchers> dispatchersProvider;

  public CameraQrCodeGenerator_Factory(Provider<AppDispatchers> dispatchersProvider) {
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public CameraQrCodeGenerator get() {
    // Builds a new generator on every call, so two get() calls give two distinct generators.
    return newInstance(dispatchersProvider.get());
  }

  public static CameraQrCodeGenerator_Factory create(Provider<AppDispatchers> dispatchersProvider) {
    return new CameraQrCodeGenerator_Factory(dispatchersProvider);
  }

  public static CameraQrCodeGenerator newInstance(AppDispatchers dispatchers) {
    return new CameraQrCodeGenerator(dispatchers);
  }
}
