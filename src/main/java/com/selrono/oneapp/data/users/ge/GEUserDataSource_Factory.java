/*
 * Supplies GEUserDataSource instances assembled from a UserService, two mappers and a
 * GEErrorMapper. Each get() asks the four stored Providers for values in field order and hands
 * them to newInstance, which constructs a new data source every time. When the mapper Providers
 * are backed by this package's GEUserToUserMapper_Factory and
 * GEBoundVoiceAssistantsMapper_Factory, they need no further dependencies.
 */
package com.selrono.oneapp.data.users.ge;

import com.zalnorel.cbygekit.services.user.UserService;
import com.selrono.oneapp.data.errors.GEErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GEUserDataSource_Factory implements Factory<GEUserDataSource> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<GEUserToUserMapper> userMapperProvider;

  /**
   * Holds the GEBoundVoiceAssistantsMapper Provider under the name boundVoiceSkillsMapperProvider.
   * The matching newInstance parameter uses the same boundVoiceSkills name.
   */
  private final Provider<GEBoundVoiceAssistantsMapper> boundVoiceSkillsMapperProvider;

  private final Provider<GEErrorMapper> errorMapperProvider;

  public GEUserDataSource_Factory(Provider<UserService> userServiceProvider,
      Provider<GEUserToUserMapper> userMapperProvider,
      Provider<GEBoundVoiceAssistantsMapper> boundVoiceSkillsMapperProvider,
      Provider<GEErrorMapper> errorMapperProvider) {
    this.userServiceProvider = userServiceProvider;
    this.userMapperProvider = userMapperProvider;
    this.boundVoiceSkillsMapperProvider = boundVoiceSkillsMapperProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  @Override
  public GEUserDataSource get() {
    return newInstance(userServiceProvider.get(), userMapperProvider.get(), boundVoiceSkillsMapperProvider.get(), errorMapperProvider.get());
  }

  public static GEUserDataSource_Factory create(Provider<UserService> userServiceProvider,
      Provider<GEUserToUserMapper> userMapperProvider,
      Provider<GEBoundVoiceAssistantsMapper> boundVoiceSkillsMapperProvider,
      Provider<GEErrorMapper> errorMapperProvider) {
    return new GEUserDataSource_Factory(userServiceProvider, userMapperProvider, boundVoiceSkillsMapperProvider, errorMapperProvider);
  }

  public static GEUserDataSource newInstance(UserService userService, GEUserToUserMapper userMapper,
      GEBoundVoiceAssistantsMapper boundVoiceSkillsMapper, GEErrorMapper errorMapper) {
    return new GEUserDataSource(userService, userMapper, boundVoiceSkillsMapper, errorMapper);
  }
}
