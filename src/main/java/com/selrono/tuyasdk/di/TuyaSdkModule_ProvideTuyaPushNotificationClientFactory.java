/*
 * Binds the app-level PushNotificationClient to the SDK's TuyaPushNotificationClient. Each get
 * fetches a TuyaPushNotificationClient from its provider and passes it through TuyaSdkModule's
 * INSTANCE. Code that injects PushNotificationClient thus depends on the Tuya client being
 * resolvable.
 */
package com.selrono.tuyasdk.di;

import com.selrono.oneapp.domain.notifications.PushNotificationClient;
import com.selrono.tuyasdk.notifications.TuyaPushNotificationClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TuyaSdkModule_ProvideTuyaPushNotificationClientFactory implements Factory<PushNotificationClient> {
  private final Provider<TuyaPushNotificationClient> clientProvider;

  public TuyaSdkModule_ProvideTuyaPushNotificationClientFactory(
      Provider<TuyaPushNotificationClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public PushNotificationClient get() {
    return provideTuyaPushNotificationClient(clientProvider.get());
  }

  public static TuyaSdkModule_ProvideTuyaPushNotificationClientFactory create(
      Provider<TuyaPushNotificationClient> clientProvider) {
    return new TuyaSdkModule_ProvideTuyaPushNotificationClientFactory(clientProvider);
  }

  public static PushNotificationClient provideTuyaPushNotificationClient(
      TuyaPushNotificationClient client) {
    // The module method turns the concrete client into the PushNotificationClient type.
    // checkNotNullFromProvides throws if that result is null, so injection sites never receive
    // null from this path.
    return Preconditions.checkNotNullFromProvides(TuyaSdkModule.INSTANCE.provideTuyaPushNotificationClient(client));
  }
}
