/*
 * Supplies AmazonOAuthServiceTokenCreator objects to Dagger, each built around the OkHttpClient
 * that the stored provider returns when get() runs. newInstance lets a caller build one from a
 * client it already holds.
 */
package com.selrono.oneapp.data.amazon.real;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AmazonOAuthServiceTokenCreator_Factory implements Factory<AmazonOAuthServiceTokenCreator> {
  private final Provider<OkHttpClient> httpClientProvider;

  public AmazonOAuthServiceTokenCreator_Factory(Provider<OkHttpClient> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public AmazonOAuthServiceTokenCreator get() {
    // The client is fetched at each call, so the factory itself keeps only the provider and never
    // a client.
    return newInstance(httpClientProvider.get());
  }

  public static AmazonOAuthServiceTokenCreator_Factory create(
      Provider<OkHttpClient> httpClientProvider) {
    return new AmazonOAuthServiceTokenCreator_Factory(httpClientProvider);
  }

  public static AmazonOAuthServiceTokenCreator newInstance(OkHttpClient httpClient) {
    return new AmazonOAuthServiceTokenCreator(httpClient);
  }
}
