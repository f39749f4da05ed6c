package com.selrono.oneapp.control.lighting;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_TunableWhitesFragment extends LightControlFragment {
  private boolean injected;

  protected Hilt_TunableWhitesFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((TunableWhitesFragment_GeneratedInjector) generatedComponent()).injectTunableWhitesFragment((TunableWhitesFragment) this);
    }
  }
}
