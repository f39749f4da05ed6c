/*
 * Declares the single method a component uses to inject a ForgotPasswordFragment.
 */
package com.selrono.oneapp.account.forgot;

public interface ForgotPasswordFragment_GeneratedInjector {
  void injectForgotPasswordFragment(ForgotPasswordFragment forgotPasswordFragment);
}
