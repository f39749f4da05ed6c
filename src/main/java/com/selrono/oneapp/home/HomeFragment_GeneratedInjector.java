/*
 * Declares the one method that injects a HomeFragment's dependencies.
 */
package com.selrono.oneapp.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
