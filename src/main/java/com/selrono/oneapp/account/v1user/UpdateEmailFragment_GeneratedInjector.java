/*
 * Declares the single hook through which an UpdateEmailFragment instance receives its
 * dependencies.
 */
package com.selrono.oneapp.account.v1user;

public interface UpdateEmailFragment_GeneratedInjector {
  void injectUpdateEmailFragment(UpdateEmailFragment updateEmailFragment);
}
