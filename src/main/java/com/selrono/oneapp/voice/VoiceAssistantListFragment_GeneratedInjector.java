/*
 * Declares one method through which a VoiceAssistantListFragment receives its injected members.
 */
package com.selrono.oneapp.voice;

public interface VoiceAssistantListFragment_GeneratedInjector {
  void injectVoiceAssistantListFragment(VoiceAssistantListFragment voiceAssistantListFragment);
}
