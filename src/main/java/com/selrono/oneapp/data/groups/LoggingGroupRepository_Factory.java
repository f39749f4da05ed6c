/*
 * Builds a LoggingGroupRepository around another GroupRepository taken from a Provider. Because
 * the wrapped type is the general GroupRepository interface, whichever implementation the graph
 * binds is what ends up wrapped.
 */
package com.selrono.oneapp.data.groups;

import com.selrono.oneapp.domain.groups.GroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggingGroupRepository_Factory implements Factory<LoggingGroupRepository> {
  private final Provider<GroupRepository> groupRepositoryProvider;

  public LoggingGroupRepository_Factory(Provider<GroupRepository> groupRepositoryProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  @Override
  public LoggingGroupRepository get() {
    // The inner repository is resolved at call time, not when the factory is created, so each
    // get() wraps the provider's current result.
    return newInstance(groupRepositoryProvider.get());
  }

  public static LoggingGroupRepository_Factory create(
      Provider<GroupRepository> groupRepositoryProvider) {
    return new LoggingGroupRepository_Factory(groupRepositoryProvider);
  }

  public static LoggingGroupRepository newInstance(GroupRepository groupRepository) {
    return new LoggingGroupRepository(groupRepository);
  }
}
