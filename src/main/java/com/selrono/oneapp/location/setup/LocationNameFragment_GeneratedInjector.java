/*
 * Declares the one method that injects dependencies into a LocationNameFragment.
 */
package com.selrono.oneapp.location.setup;

public interface LocationNameFragment_GeneratedInjector {
  void injectLocationNameFragment(LocationNameFragment locationNameFragment);
}
