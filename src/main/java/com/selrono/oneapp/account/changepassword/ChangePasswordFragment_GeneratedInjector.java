package com.selrono.oneapp.account.changepassword;

/**
 * The injector interface for ChangePasswordFragment.
 */
public interface ChangePasswordFragment_GeneratedInjector {
  /**
   * Called with the fragment to assign its base services and view-model factory.
   */
  void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment);
}
