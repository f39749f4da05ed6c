/*
 * Declares the one method an injection component implements to populate an ApplyToFragment.
 */
package com.selrono.oneapp.control.lighting.applyto;

public interface ApplyToFragment_GeneratedInjector {
  void injectApplyToFragment(ApplyToFragment applyToFragment);
}
