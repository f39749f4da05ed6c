/*
 * Declares the single hook through which a TwoFactorFragment instance receives its dependencies.
 */
package com.selrono.oneapp.account.twofactor;

public interface TwoFactorFragment_GeneratedInjector {
  void injectTwoFactorFragment(TwoFactorFragment twoFactorFragment);
}
