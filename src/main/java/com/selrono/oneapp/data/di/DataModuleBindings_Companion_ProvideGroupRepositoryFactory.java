/*
 * Builds the GroupRepository binding by handing a LoggingGroupRepository provider and a
 * GroupRepository provider, unresolved, to DataModuleBindings.Companion.provideGroupRepository.
 * This class asks neither provider for an instance, so which repository is created, and when, is
 * up to the companion method. A null result throws a NullPointerException.
 */
package com.selrono.oneapp.data.di;

import com.selrono.oneapp.data.groups.LoggingGroupRepository;
import com.selrono.oneapp.domain.groups.GroupRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the GroupRepository binding through DataModuleBindings.Companion. The two inputs
 * have different types, so swapping them will not compile.
 */
public final class DataModuleBindings_Companion_ProvideGroupRepositoryFactory implements Factory<GroupRepository> {
  /**
   * Stored as a Provider, so no LoggingGroupRepository is built by this factory.
   */
  private final Provider<LoggingGroupRepository> loggingRepositoryProvider;

  private final Provider<GroupRepository> routingRepositoryProvider;

  public DataModuleBindings_Companion_ProvideGroupRepositoryFactory(
      Provider<LoggingGroupRepository> loggingRepositoryProvider,
      Provider<GroupRepository> routingRepositoryProvider) {
    this.loggingRepositoryProvider = loggingRepositoryProvider;
    this.routingRepositoryProvider = routingRepositoryProvider;
  }

  @Override
  public GroupRepository get() {
    // Passes the providers and not instances; the companion method runs again on each get().
    return provideGroupRepository(loggingRepositoryProvider, routingRepositoryProvider);
  }

  public static DataModuleBindings_Companion_ProvideGroupRepositoryFactory create(
      Provider<LoggingGroupRepository> loggingRepositoryProvider,
      Provider<GroupRepository> routingRepositoryProvider) {
    return new DataModuleBindings_Companion_ProvideGroupRepositoryFactory(loggingRepositoryProvider, routingRepositoryProvider);
  }

  public static GroupRepository provideGroupRepository(
      Provider<LoggingGroupRepository> loggingRepositoryProvider,
      Provider<GroupRepository> routingRepositoryProvider) {
    // A null returned by the companion method is raised as a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DataModuleBindings.Companion.provideGroupRepository(loggingRepositoryProvider, routingRepositoryProvider));
  }
}
