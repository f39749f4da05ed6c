package com.selrono.oneapp.users;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_UsersFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_UsersFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((UsersFragment_GeneratedInjector) generatedComponent()).injectUsersFragment((UsersFragment) this);
    }
  }
}
