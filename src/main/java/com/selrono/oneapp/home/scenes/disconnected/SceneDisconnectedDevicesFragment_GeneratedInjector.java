/*
 * Declares the entry point that injects dependencies into a SceneDisconnectedDevicesFragment.
 */
package com.selrono.oneapp.home.scenes.disconnected;

public interface SceneDisconnectedDevicesFragment_GeneratedInjector {
  void injectSceneDisconnectedDevicesFragment(
      SceneDisconnectedDevicesFragment sceneDisconnectedDevicesFragment);
}
