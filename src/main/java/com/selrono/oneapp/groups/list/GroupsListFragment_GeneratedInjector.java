/*
 * Declares the hook through which the component injects a GroupsListFragment's dependencies.
 */
package com.selrono.oneapp.groups.list;

public interface GroupsListFragment_GeneratedInjector {
  void injectGroupsListFragment(GroupsListFragment groupsListFragment);
}
