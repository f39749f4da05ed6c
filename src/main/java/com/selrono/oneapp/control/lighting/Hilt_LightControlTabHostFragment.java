package com.selrono.oneapp.control.lighting;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_LightControlTabHostFragment extends LightControlFragment {
  private boolean injected;

  protected Hilt_LightControlTabHostFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((LightControlTabHostFragment_GeneratedInjector) generatedComponent()).injectLightControlTabHostFragment((LightControlTabHostFragment) this);
    }
  }
}
