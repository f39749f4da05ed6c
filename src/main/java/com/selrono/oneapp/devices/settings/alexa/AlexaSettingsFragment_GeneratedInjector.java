/*
 * Declares one method that injects members into an AlexaSettingsFragment.
 */
package com.selrono.oneapp.devices.settings.alexa;

public interface AlexaSettingsFragment_GeneratedInjector {
  void injectAlexaSettingsFragment(AlexaSettingsFragment alexaSettingsFragment);
}
