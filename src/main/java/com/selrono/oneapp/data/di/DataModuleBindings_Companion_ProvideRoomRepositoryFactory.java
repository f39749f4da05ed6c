/*
 * Builds the RoomRepository through DataModuleBindings.Companion.provideRoomRepository, giving it
 * both providers and returning its result only if that result is non-null. Every get() repeats
 * that call, and this class keeps no result between calls.
 */
package com.selrono.oneapp.data.di;

import com.selrono.oneapp.data.rooms.LoggingRoomRepository;
import com.selrono.oneapp.domain.rooms.RoomRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the RoomRepository binding through DataModuleBindings.Companion. The two inputs
 * have different types, so swapping them will not compile.
 */
public final class DataModuleBindings_Companion_ProvideRoomRepositoryFactory implements Factory<RoomRepository> {
  /**
   * Stored unresolved, so whether a LoggingRoomRepository is ever obtained depends on the
   * companion method.
   */
  private final Provider<LoggingRoomRepository> loggingRepositoryProvider;

  private final Provider<RoomRepository> routingRepositoryProvider;

  public DataModuleBindings_Companion_ProvideRoomRepositoryFactory(
      Provider<LoggingRoomRepository> loggingRepositoryProvider,
      Provider<RoomRepository> routingRepositoryProvider) {
    this.loggingRepositoryProvider = loggingRepositoryProvider;
    this.routingRepositoryProvider = routingRepositoryProvider;
  }

  @Override
  public RoomRepository get() {
    // Each call goes through the static method, with no caching in this class.
    return provideRoomRepository(loggingRepositoryProvider, routingRepositoryProvider);
  }

  public static DataModuleBindings_Companion_ProvideRoomRepositoryFactory create(
      Provider<LoggingRoomRepository> loggingRepositoryProvider,
      Provider<RoomRepository> routingRepositoryProvider) {
    return new DataModuleBindings_Companion_ProvideRoomRepositoryFactory(loggingRepositoryProvider, routingRepositoryProvider);
  }

  public static RoomRepository provideRoomRepository(
      Provider<LoggingRoomRepository> loggingRepositoryProvider,
      Provider<RoomRepository> routingRepositoryProvider) {
    // Wraps the companion call so that a null result raises an exception instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(DataModuleBindings.Companion.provideRoomRepository(loggingRepositoryProvider, routingRepositoryProvider));
  }
}
