/*
 * Declares the one method that injects a GroupNameFragment's dependencies.
 */
package com.selrono.oneapp.groups.settings.name;

public interface GroupNameFragment_GeneratedInjector {
  void injectGroupNameFragment(GroupNameFragment groupNameFragment);
}
