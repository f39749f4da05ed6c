/*
 * Declares the single method a component uses to inject a CreateAccountFragment.
 */
package com.selrono.oneapp.account.create;

public interface CreateAccountFragment_GeneratedInjector {
  void injectCreateAccountFragment(CreateAccountFragment createAccountFragment);
}
