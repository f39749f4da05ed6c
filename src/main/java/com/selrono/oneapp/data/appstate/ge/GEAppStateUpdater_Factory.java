/*
 * Supplies GEAppStateUpdater objects to Dagger from four providers: a GEAppStateProvider, a
 * ProcessLifecycleProvider, a SystemPermissionStatusRepository and AppDispatchers. The constructor
 * only stores the providers, and nothing is resolved until get(). get() fetches all four and
 * forwards them to newInstance in the constructor's parameter order. newInstance can also be
 * called directly with dependencies that are already built.
 */
package com.selrono.oneapp.data.appstate.ge;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.data.util.ProcessLifecycleProvider;
import com.selrono.oneapp.domain.permission.SystemPermissionStatusRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GEAppStateUpdater_Factory implements Factory<GEAppStateUpdater> {
  private final Provider<GEAppStateProvider> stateProvider;

  private final Provider<ProcessLifecycleProvider> processLifecycleProvider;

  private final Provider<SystemPermissionStatusRepository> permissionStatusRepositoryProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  public GEAppStateUpdater_Factory(Provider<GEAppStateProvider> stateProvider,
      Provider<ProcessLifecycleProvider> processLifecycleProvider,
      Provider<SystemPermissionStatusRepository> permissionStatusRepositoryProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    this.stateProvider = stateProvider;
    this.processLifecycleProvider = processLifecycleProvider;
    this.permissionStatusRepositoryProvider = permissionStatusRepositoryProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public GEAppStateUpdater get() {
    // Dependencies are fetched in declaration order (state, lifecycle, permissions, dispatchers)
    // on every call. Each get() therefore returns a new updater built from whatever the providers
    // hand back at that moment.
    return newInstance(stateProvider.get(), processLifecycleProvider.get(), permissionStatusRepositoryProvider.get(), appDispatchersProvider.get());
  }

  /**
   * Static counterpart of the constructor. It returns a new factory on each call, unlike the
   * holder-based factories used for classes without dependencies.
   */
  public static GEAppStateUpdater_Factory create(Provider<GEAppStateProvider> stateProvider,
      Provider<ProcessLifecycleProvider> processLifecycleProvider,
      Provider<SystemPermissionStatusRepository> permissionStatusRepositoryProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    return new GEAppStateUpdater_Factory(stateProvider, processLifecycleProvider, permissionStatusRepositoryProvider, appDispatchersProvider);
  }

  public static GEAppStateUpdater newInstance(GEAppStateProvider stateProvider,
      ProcessLifecycleProvider processLifecycleProvider,
      SystemPermissionStatusRepository permissionStatusRepository, AppDispatchers appDispatchers) {
    return new GEAppStateUpdater(stateProvider, processLifecycleProvider, permissionStatusRepository, appDispatchers);
  }
}
