/*
 * Builds RoutingAmazonRepository objects for Dagger from three providers: two AmazonRepository
 * sources, real and demo, and a DemoRepository passed in as router. get() resolves all three on
 * every call and hands them to newInstance, which passes them to the constructor in the same
 * order.
 */
package com.selrono.oneapp.data.amazon;

import com.selrono.oneapp.domain.amazon.AmazonRepository;
import com.selrono.oneapp.domain.demo.DemoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoutingAmazonRepository_Factory implements Factory<RoutingAmazonRepository> {
  private final Provider<AmazonRepository> realProvider;

  private final Provider<AmazonRepository> demoProvider;

  private final Provider<DemoRepository> routerProvider;

  public RoutingAmazonRepository_Factory(Provider<AmazonRepository> realProvider,
      Provider<AmazonRepository> demoProvider, Provider<DemoRepository> routerProvider) {
    this.realProvider = realProvider;
    this.demoProvider = demoProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public RoutingAmazonRepository get() {
    // real and demo share the type AmazonRepository, so swapping their positions here or in
    // newInstance would still compile but give each role the other repository.
    return newInstance(realProvider.get(), demoProvider.get(), routerProvider.get());
  }

  public static RoutingAmazonRepository_Factory create(Provider<AmazonRepository> realProvider,
      Provider<AmazonRepository> demoProvider, Provider<DemoRepository> routerProvider) {
    return new RoutingAmazonRepository_Factory(realProvider, demoProvider, routerProvider);
  }

  public static RoutingAmazonRepository newInstance(AmazonRepository real, AmazonRepository demo,
      DemoRepository router) {
    return new RoutingAmazonRepository(real, demo, router);
  }
}
