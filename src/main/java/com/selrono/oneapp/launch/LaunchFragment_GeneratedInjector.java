/*
 * Declares one method that takes a LaunchFragment for field injection.
 */
package com.selrono.oneapp.launch;

public interface LaunchFragment_GeneratedInjector {
  void injectLaunchFragment(LaunchFragment launchFragment);
}
