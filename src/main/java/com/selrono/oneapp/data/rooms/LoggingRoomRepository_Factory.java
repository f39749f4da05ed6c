/*
 * Builds LoggingRoomRepository from another RoomRepository obtained through an injected provider.
 * Which implementation it receives depends on how RoomRepository is bound where this factory is
 * created.
 */
package com.selrono.oneapp.data.rooms;

import com.selrono.oneapp.domain.rooms.RoomRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggingRoomRepository_Factory implements Factory<LoggingRoomRepository> {
  private final Provider<RoomRepository> roomRepositoryProvider;

  public LoggingRoomRepository_Factory(Provider<RoomRepository> roomRepositoryProvider) {
    this.roomRepositoryProvider = roomRepositoryProvider;
  }

  @Override
  public LoggingRoomRepository get() {
    // Each get makes a new LoggingRoomRepository and takes a fresh lookup from the provider.
    return newInstance(roomRepositoryProvider.get());
  }

  public static LoggingRoomRepository_Factory create(
      Provider<RoomRepository> roomRepositoryProvider) {
    return new LoggingRoomRepository_Factory(roomRepositoryProvider);
  }

  public static LoggingRoomRepository newInstance(RoomRepository roomRepository) {
    return new LoggingRoomRepository(roomRepository);
  }
}
