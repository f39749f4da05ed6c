/*
 * Declares the one method that injects an ErrorFragment's dependencies.
 */
package com.selrono.oneapp.home;

public interface ErrorFragment_GeneratedInjector {
  void injectErrorFragment(ErrorFragment errorFragment);
}
