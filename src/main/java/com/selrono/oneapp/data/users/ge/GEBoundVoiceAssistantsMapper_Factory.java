/*
 * Supplies GEBoundVoiceAssistantsMapper instances, which need no dependencies. create() always
 * returns the single factory held by InstanceHolder, built once on first access, yet each get()
 * constructs a new mapper.
 */
package com.selrono.oneapp.data.users.ge;

import dagger.internal.Factory;

public final class GEBoundVoiceAssistantsMapper_Factory implements Factory<GEBoundVoiceAssistantsMapper> {
  @Override
  public GEBoundVoiceAssistantsMapper get() {
    return newInstance();
  }

  public static GEBoundVoiceAssistantsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GEBoundVoiceAssistantsMapper newInstance() {
    return new GEBoundVoiceAssistantsMapper();
  }

  private static final class InstanceHolder {
    private static final GEBoundVoiceAssistantsMapper_Factory INSTANCE = new GEBoundVoiceAssistantsMapper_Factory();
  }
}
