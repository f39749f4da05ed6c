package com.selrono.oneapp.groups.list;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_GroupsListFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_GroupsListFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((GroupsListFragment_GeneratedInjector) generatedComponent()).injectGroupsListFragment((GroupsListFragment) this);
    }
  }
}
