/*
 * Builds RoutingCommissioningRepository from a real and a demo CommissioningRepository plus a
 * DemoRepository named router. Each is resolved from its provider on every get() and passed on in
 * that order.
 */
package com.selrono.oneapp.data.commissioning;

import com.selrono.oneapp.domain.commissioning.CommissioningRepository;
import com.selrono.oneapp.domain.demo.DemoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoutingCommissioningRepository_Factory implements Factory<RoutingCommissioningRepository> {
  private final Provider<CommissioningRepository> realProvider;

  private final Provider<CommissioningRepository> demoProvider;

  private final Provider<DemoRepository> routerProvider;

  /**
   * real and demo are both CommissioningRepository, so nothing but argument position keeps them
   * apart here, in create() and in newInstance(). Swapping them still compiles and silently
   * exchanges the two.
   */
  public RoutingCommissioningRepository_Factory(Provider<CommissioningRepository> realProvider,
      Provider<CommissioningRepository> demoProvider, Provider<DemoRepository> routerProvider) {
    this.realProvider = realProvider;
    this.demoProvider = demoProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public RoutingCommissioningRepository get() {
    // All three dependencies are resolved on every call, before the routing repository is
    // constructed.
    return newInstance(realProvider.get(), demoProvider.get(), routerProvider.get());
  }

  public static RoutingCommissioningRepository_Factory create(
      Provider<CommissioningRepository> realProvider,
      Provider<CommissioningRepository> demoProvider, Provider<DemoRepository> routerProvider) {
    return new RoutingCommissioningRepository_Factory(realProvider, demoProvider, routerProvider);
  }

  public static RoutingCommissioningRepository newInstance(CommissioningRepository real,
      CommissioningRepository demo, DemoRepository router) {
    return new RoutingCommissioningRepository(real, demo, router);
  }
}
