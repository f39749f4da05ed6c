/*
 * Assembles a RoutingGroupRepository from two GroupRepository instances and a DemoRepository, each
 * taken from its own Provider. The two repository dependencies share one type, so only their
 * parameter position tells them apart throughout create(), the constructor, get() and
 * newInstance().
 */
package com.selrono.oneapp.data.groups;

import com.selrono.oneapp.domain.demo.DemoRepository;
import com.selrono.oneapp.domain.groups.GroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoutingGroupRepository_Factory implements Factory<RoutingGroupRepository> {
  /**
   * Holds the same type as demoProvider, which means that swapping the two would still compile but
   * would exchange their roles in the built repository.
   */
  private final Provider<GroupRepository> realProvider;

  private final Provider<GroupRepository> demoProvider;

  private final Provider<DemoRepository> routerProvider;

  public RoutingGroupRepository_Factory(Provider<GroupRepository> realProvider,
      Provider<GroupRepository> demoProvider, Provider<DemoRepository> routerProvider) {
    this.realProvider = realProvider;
    this.demoProvider = demoProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public RoutingGroupRepository get() {
    // All three providers are resolved eagerly on every get(), so both the real and the demo
    // repository exist before the routing repository is constructed.
    return newInstance(realProvider.get(), demoProvider.get(), routerProvider.get());
  }

  public static RoutingGroupRepository_Factory create(Provider<GroupRepository> realProvider,
      Provider<GroupRepository> demoProvider, Provider<DemoRepository> routerProvider) {
    return new RoutingGroupRepository_Factory(realProvider, demoProvider, routerProvider);
  }

  public static RoutingGroupRepository newInstance(GroupRepository real, GroupRepository demo,
      DemoRepository router) {
    return new RoutingGroupRepository(real, demo, router);
  }
}
