/*
 * Declares the single method that fills a CommissioningVoiceAssistantListFragment's dependencies.
 */
package com.selrono.oneapp.commissioning.voice;

public interface CommissioningVoiceAssistantListFragment_GeneratedInjector {
  void injectCommissioningVoiceAssistantListFragment(
      CommissioningVoiceAssistantListFragment commissioningVoiceAssistantListFragment);
}
