/*
 * Builds RealAmazonRepository objects for Dagger. get() asks the stored provider for an
 * AmazonOAuthServiceTokenCreator and passes it to newInstance, which constructs the repository
 * with it.
 */
package com.selrono.oneapp.data.amazon.real;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealAmazonRepository_Factory implements Factory<RealAmazonRepository> {
  private final Provider<AmazonOAuthServiceTokenCreator> creatorProvider;

  public RealAmazonRepository_Factory(Provider<AmazonOAuthServiceTokenCreator> creatorProvider) {
    this.creatorProvider = creatorProvider;
  }

  @Override
  public RealAmazonRepository get() {
    // A new repository is created on every call; whether the creator is shared across them depends
    // on how its provider is bound.
    return newInstance(creatorProvider.get());
  }

  public static RealAmazonRepository_Factory create(
      Provider<AmazonOAuthServiceTokenCreator> creatorProvider) {
    return new RealAmazonRepository_Factory(creatorProvider);
  }

  public static RealAmazonRepository newInstance(AmazonOAuthServiceTokenCreator creator) {
    return new RealAmazonRepository(creator);
  }
}
