/*
 * Declares the single method through which an EditUserFragment receives its injected members.
 */
package com.selrono.oneapp.users.edit;

public interface EditUserFragment_GeneratedInjector {
  void injectEditUserFragment(EditUserFragment fragment);
}
