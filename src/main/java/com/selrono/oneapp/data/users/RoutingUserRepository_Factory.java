/*
 * Supplies RoutingUserRepository instances from two UserRepository Providers and a
 * DemoRepositoryImpl Provider. All three are resolved on each get() and passed to newInstance.
 */
package com.selrono.oneapp.data.users;

import com.selrono.oneapp.data.demo.DemoRepositoryImpl;
import com.selrono.oneapp.domain.users.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoutingUserRepository_Factory implements Factory<RoutingUserRepository> {
  /**
   * realProvider and demoProvider have the same type, so only their position keeps them apart.
   * Swapping them in the constructor, create, get or newInstance still compiles but hands each
   * role the other's repository.
   */
  private final Provider<UserRepository> realProvider;

  private final Provider<UserRepository> demoProvider;

  private final Provider<DemoRepositoryImpl> routerProvider;

  public RoutingUserRepository_Factory(Provider<UserRepository> realProvider,
      Provider<UserRepository> demoProvider, Provider<DemoRepositoryImpl> routerProvider) {
    this.realProvider = realProvider;
    this.demoProvider = demoProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public RoutingUserRepository get() {
    return newInstance(realProvider.get(), demoProvider.get(), routerProvider.get());
  }

  public static RoutingUserRepository_Factory create(Provider<UserRepository> realProvider,
      Provider<UserRepository> demoProvider, Provider<DemoRepositoryImpl> routerProvider) {
    return new RoutingUserRepository_Factory(realProvider, demoProvider, routerProvider);
  }

  public static RoutingUserRepository newInstance(UserRepository real, UserRepository demo,
      DemoRepositoryImpl router) {
    return new RoutingUserRepository(real, demo, router);
  }
}
