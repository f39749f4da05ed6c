/*
 * Declares the one method a dependency-injection component implements to fill
 * DevicePagerExampleFragment.
 */
package com.selrono.oneapp.developer;

public interface DevicePagerExampleFragment_GeneratedInjector {
  void injectDevicePagerExampleFragment(DevicePagerExampleFragment devicePagerExampleFragment);
}
