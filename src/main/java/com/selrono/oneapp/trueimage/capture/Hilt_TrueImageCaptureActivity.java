/*
 * Activity base that creates its Hilt ActivityComponentManager lazily, injects the activity once
 * its context is available, and builds default ViewModel factories through Hilt.
 */
package com.selrono.oneapp.trueimage.capture;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_TrueImageCaptureActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;
  private boolean injected;

  protected Hilt_TrueImageCaptureActivity() {
    super();
    // Injection therefore runs from the context-available callback rather than in the constructor.
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // This uses double-checked locking on the volatile field, so concurrent callers share one
    // manager.
    if (componentManager == null) {
      synchronized (this) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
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
    // The flag makes any later call do nothing.
    if (!injected) {
      injected = true;
      ((TrueImageCaptureActivity_GeneratedInjector) generatedComponent()).injectTrueImageCaptureActivity((TrueImageCaptureActivity) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // This wraps the superclass factory instead of replacing it.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
