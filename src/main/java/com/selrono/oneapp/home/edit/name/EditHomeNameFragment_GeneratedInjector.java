/*
 * Declares one method that injects dependencies into an EditHomeNameFragment.
 */
package com.selrono.oneapp.home.edit.name;

public interface EditHomeNameFragment_GeneratedInjector {
  void injectEditHomeNameFragment(EditHomeNameFragment editHomeNameFragment);
}
