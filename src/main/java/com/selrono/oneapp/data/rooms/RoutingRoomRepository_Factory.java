/*
 * Assembles RoutingRoomRepository from two RoomRepository dependencies, real and demo, plus a
 * DemoRepository. Both room repositories have the same type, so each is kept in its own provider,
 * and the binding behind each is chosen where the factory is created. Swapping the first two
 * arguments in create or newInstance would still compile but would give each role the other's
 * repository.
 */
package com.selrono.oneapp.data.rooms;

import com.selrono.oneapp.domain.demo.DemoRepository;
import com.selrono.oneapp.domain.rooms.RoomRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoutingRoomRepository_Factory implements Factory<RoutingRoomRepository> {
  private final Provider<RoomRepository> realProvider;

  private final Provider<RoomRepository> demoProvider;

  private final Provider<DemoRepository> routerProvider;

  public RoutingRoomRepository_Factory(Provider<RoomRepository> realProvider,
      Provider<RoomRepository> demoProvider, Provider<DemoRepository> routerProvider) {
    this.realProvider = realProvider;
    this.demoProvider = demoProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public RoutingRoomRepository get() {
    // All three providers are resolved on every get, including both room repositories.
    return newInstance(realProvider.get(), demoProvider.get(), routerProvider.get());
  }

  public static RoutingRoomRepository_Factory create(Provider<RoomRepository> realProvider,
      Provider<RoomRepository> demoProvider, Provider<DemoRepository> routerProvider) {
    return new RoutingRoomRepository_Factory(realProvider, demoProvider, routerProvider);
  }

  /**
   * Only the argument order tells real and demo apart here, since both have the type
   * RoomRepository.
   */
  public static RoutingRoomRepository newInstance(RoomRepository real, RoomRepository demo,
      DemoRepository router) {
    return new RoutingRoomRepository(real, demo, router);
  }
}
