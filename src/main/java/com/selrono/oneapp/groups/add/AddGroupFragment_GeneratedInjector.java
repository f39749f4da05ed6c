/*
 * Declares the hook through which the component injects an AddGroupFragment's dependencies.
 */
package com.selrono.oneapp.groups.add;

public interface AddGroupFragment_GeneratedInjector {
  void injectAddGroupFragment(AddGroupFragment addGroupFragment);
}
