/*
 * Supplies TuyaClipPreviewImageModelLoader.Factory objects to the dependency graph. Each time get
 * runs, it pulls an OkHttpClient from the stored provider and hands it to newInstance, which
 * builds a fresh factory around that client.
 */
package com.selrono.oneapp.glide.tuya;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class TuyaClipPreviewImageModelLoader_Factory_Factory implements Factory<TuyaClipPreviewImageModelLoader.Factory> {
  private final Provider<OkHttpClient> clientProvider;

  public TuyaClipPreviewImageModelLoader_Factory_Factory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public TuyaClipPreviewImageModelLoader.Factory get() {
    // A new factory is built on every call, and this class keeps no instance between calls.
    return newInstance(clientProvider.get());
  }

  public static TuyaClipPreviewImageModelLoader_Factory_Factory create(
      Provider<OkHttpClient> clientProvider) {
    return new TuyaClipPreviewImageModelLoader_Factory_Factory(clientProvider);
  }

  public static TuyaClipPreviewImageModelLoader.Factory newInstance(OkHttpClient client) {
    return new TuyaClipPreviewImageModelLoader.Factory(client);
  }
}
