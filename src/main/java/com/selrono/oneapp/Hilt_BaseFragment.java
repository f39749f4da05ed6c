/*
 * Gives a fragment Hilt field injection. On attach, it wraps the host context in a component-aware
 * wrapper and injects once, and that wrapper then serves getContext and layout inflation.
 * Subclasses override inject to call their own injector, each with its own once-only flag. The
 * lazily built component manager backs generatedComponent, and view models come from Hilt's
 * default fragment factory.
 */
package com.selrono.oneapp;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_BaseFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;
  private volatile FragmentComponentManager componentManager;
  private boolean injected;

  protected Hilt_BaseFragment() {
    super();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // super.onAttach runs first so that super.getContext() is non-null when the wrapper is built,
    // and the wrapper exists before injection.
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    // Before attach or after detach the fragment has no context, so null is returned rather than
    // the cached wrapper.
    if (super.getContext() == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking on the volatile field builds one manager even if two threads ask at
    // once.
    if (componentManager == null) {
      synchronized (this) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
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
      ((BaseFragment_GeneratedInjector) generatedComponent()).injectBaseFragment((BaseFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
