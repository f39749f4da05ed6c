/*
 * Declares the one method that injects a GroupSettingsFragment's dependencies.
 */
package com.selrono.oneapp.groups.settings;

public interface GroupSettingsFragment_GeneratedInjector {
  void injectGroupSettingsFragment(GroupSettingsFragment groupSettingsFragment);
}
