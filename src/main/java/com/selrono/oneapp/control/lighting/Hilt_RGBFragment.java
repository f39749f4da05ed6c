package com.selrono.oneapp.control.lighting;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_RGBFragment extends LightControlFragment {
  private boolean injected;

  protected Hilt_RGBFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((RGBFragment_GeneratedInjector) generatedComponent()).injectRGBFragment((RGBFragment) this);
    }
  }
}
