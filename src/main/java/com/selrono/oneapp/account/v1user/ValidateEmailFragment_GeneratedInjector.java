/*
 * Declares the single hook through which a ValidateEmailFragment instance receives its
 * dependencies.
 */
package com.selrono.oneapp.account.v1user;

public interface ValidateEmailFragment_GeneratedInjector {
  void injectValidateEmailFragment(ValidateEmailFragment validateEmailFragment);
}
