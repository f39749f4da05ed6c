package com.selrono.oneapp.control.lighting;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_HSVFragment extends LightControlFragment {
  private boolean injected;

  protected Hilt_HSVFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((HSVFragment_GeneratedInjector) generatedComponent()).injectHSVFragment((HSVFragment) this);
    }
  }
}
