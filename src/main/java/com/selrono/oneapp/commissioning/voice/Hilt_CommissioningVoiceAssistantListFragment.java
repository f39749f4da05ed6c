package com.selrono.oneapp.commissioning.voice;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_CommissioningVoiceAssistantListFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_CommissioningVoiceAssistantListFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CommissioningVoiceAssistantListFragment_GeneratedInjector) generatedComponent()).injectCommissioningVoiceAssistantListFragment((CommissioningVoiceAssistantListFragment) this);
    }
  }
}
