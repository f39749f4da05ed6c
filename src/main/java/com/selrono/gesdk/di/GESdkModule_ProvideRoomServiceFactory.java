/*
 * Supplies a GroupService binding through GESdkModule's provideRoomService: get asks the provider
 * for a GEManager each time and passes it on.
 */
package com.selrono.gesdk.di;

import com.zalnorel.cbygekit.foundation.GEManager;
import com.zalnorel.cbygekit.services.groups.GroupService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GESdkModule_ProvideRoomServiceFactory implements Factory<GroupService> {
  private final Provider<GEManager> managerProvider;

  public GESdkModule_ProvideRoomServiceFactory(Provider<GEManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public GroupService get() {
    return provideRoomService(managerProvider.get());
  }

  public static GESdkModule_ProvideRoomServiceFactory create(Provider<GEManager> managerProvider) {
    return new GESdkModule_ProvideRoomServiceFactory(managerProvider);
  }

  public static GroupService provideRoomService(GEManager manager) {
    // Null from the module is turned into a NullPointerException, so the GroupService handed out
    // is never null.
    return Preconditions.checkNotNullFromProvides(GESdkModule.INSTANCE.provideRoomService(manager));
  }
}
