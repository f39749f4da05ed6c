/*
 * Creates UserInteractionTracker objects for Dagger. The AppDispatchers provider is stored
 * unresolved and is only queried inside get(), which then builds a new tracker through newInstance
 * on every call.
 */
package com.selrono.oneapp.analytics;

import com.selrono.oneapp.common.AppDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInteractionTracker_Factory implements Factory<UserInteractionTracker> {
  private final Provider<AppDispatchers> appDispatchersProvider;

  public UserInteractionTracker_Factory(Provider<AppDispatchers> appDispatchersProvider) {
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public UserInteractionTracker get() {
    return newInstance(appDispatchersProvider.get());
  }

  public static UserInteractionTracker_Factory create(
      Provider<AppDispatchers> appDispatchersProvider) {
    return new UserInteractionTracker_Factory(appDispatchersProvider);
  }

  /**
   * Callers that already have an AppDispatchers can use this static entry point and skip the
   * provider.
   */
  public static UserInteractionTracker newInstance(AppDispatchers dispatchers) {
    return new UserInteractionTracker(dispatchers);
  }
}
