/*
 * Declares the one method an injection component implements to populate an HSVFragment.
 */
package com.selrono.oneapp.control.lighting;

public interface HSVFragment_GeneratedInjector {
  void injectHSVFragment(HSVFragment hSVFragment);
}
