/*
 * Declares the one method an injection component implements to populate an RGBFragment.
 */
package com.selrono.oneapp.control.lighting;

public interface RGBFragment_GeneratedInjector {
  void injectRGBFragment(RGBFragment rGBFragment);
}
