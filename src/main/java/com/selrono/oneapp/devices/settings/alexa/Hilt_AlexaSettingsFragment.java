package com.selrono.oneapp.devices.settings.alexa;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_AlexaSettingsFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_AlexaSettingsFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((AlexaSettingsFragment_GeneratedInjector) generatedComponent()).injectAlexaSettingsFragment((AlexaSettingsFragment) this);
    }
  }
}
