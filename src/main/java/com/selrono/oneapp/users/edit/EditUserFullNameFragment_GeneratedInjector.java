/*
 * Declares the single method through which an EditUserFullNameFragment receives its injected
 * members.
 */
package com.selrono.oneapp.users.edit;

public interface EditUserFullNameFragment_GeneratedInjector {
  void injectEditUserFullNameFragment(EditUserFullNameFragment fragment);
}
