/*
 * Declares one method that injects dependencies into an EditHomeFragment.
 */
package com.selrono.oneapp.home.edit;

public interface EditHomeFragment_GeneratedInjector {
  void injectEditHomeFragment(EditHomeFragment editHomeFragment);
}
