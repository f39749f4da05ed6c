/*
 * Declares the single method a component uses to inject a TermsOfServiceFragment.
 */
package com.selrono.oneapp.account.tos;

public interface TermsOfServiceFragment_GeneratedInjector {
  void injectTermsOfServiceFragment(TermsOfServiceFragment termsOfServiceFragment);
}
