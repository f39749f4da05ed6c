/*
 * Declares the entry point that injects dependencies into a SceneDevicesFragment.
 */
package com.selrono.oneapp.home.scenes.devices;

public interface SceneDevicesFragment_GeneratedInjector {
  void injectSceneDevicesFragment(SceneDevicesFragment sceneDevicesFragment);
}
