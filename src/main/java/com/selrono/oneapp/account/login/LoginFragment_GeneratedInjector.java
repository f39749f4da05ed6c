/*
 * Declares the single method a component uses to inject a LoginFragment.
 */
package com.selrono.oneapp.account.login;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
