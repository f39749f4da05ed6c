/*
 * Declares one method that receives a SettingsFragment so its dependencies can be injected.
 */
package com.selrono.oneapp.home.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
