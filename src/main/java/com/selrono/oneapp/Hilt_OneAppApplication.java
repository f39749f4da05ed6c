/*
 * Injects the application's fields through Hilt when the app is created. The component manager
 * holds a builder for the singleton component around this application's context, and
 * generatedComponent and inject both go through it.
 */
package com.selrono.oneapp;

import android.app.Application;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_OneAppApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected;

  /**
   * Passing the builder as a lambda means the component is built on first request, not while this
   * field is initialised.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> DaggerOneAppApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(this))
          .build());

  protected Hilt_OneAppApplication() {
    super();
  }

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injecting before super.onCreate leaves fields ready for code from that call onward.
    inject();
    super.onCreate();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((OneAppApplication_GeneratedInjector) generatedComponent()).injectOneAppApplication((OneAppApplication) this);
    }
  }
}
