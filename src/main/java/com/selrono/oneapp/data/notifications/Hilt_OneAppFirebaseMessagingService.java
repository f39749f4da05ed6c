/*
 * Injects Hilt dependencies into the messaging service once, at the start of onCreate, before the
 * Firebase base class's onCreate runs. inject and generatedComponent share one lazily created
 * component manager. inject casts that component to the service's injector interface and passes
 * this object, cast to OneAppFirebaseMessagingService.
 */
package com.selrono.oneapp.data.notifications;

import androidx.annotation.CallSuper;
import com.google.firebase.messaging.FirebaseMessagingService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_OneAppFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  /**
   * Built on first use under double-checked locking. It is volatile so that a manager created on
   * one thread is fully visible to other threads.
   */
  private volatile ServiceComponentManager componentManager;
  /**
   * Set before the injection call, so a later call to inject returns without injecting a second
   * time.
   */
  private boolean injected;

  protected Hilt_OneAppFirebaseMessagingService() {
    super();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so injected fields are already set when the base
    // class's onCreate runs.
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // The unsynchronized check keeps later calls lock-free. The second check inside the lock stops
    // two racing threads from each creating a manager.
    if (componentManager == null) {
      synchronized (this) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((OneAppFirebaseMessagingService_GeneratedInjector) generatedComponent()).injectOneAppFirebaseMessagingService((OneAppFirebaseMessagingService) this);
    }
  }
}
