/*
 * Declares the one method a dependency-injection component implements to fill
 * RemoteConfigTestingFragment.
 */
package com.selrono.oneapp.developer.remoteconfig;

public interface RemoteConfigTestingFragment_GeneratedInjector {
  void injectRemoteConfigTestingFragment(RemoteConfigTestingFragment remoteConfigTestingFragment);
}
