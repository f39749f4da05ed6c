package com.selrono.oneapp.voice;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_VoiceAssistantListFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_VoiceAssistantListFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((VoiceAssistantListFragment_GeneratedInjector) generatedComponent()).injectVoiceAssistantListFragment((VoiceAssistantListFragment) this);
    }
  }
}
