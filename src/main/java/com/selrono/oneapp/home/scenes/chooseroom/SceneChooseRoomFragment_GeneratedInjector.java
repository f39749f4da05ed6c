/*
 * Declares the entry point that injects dependencies into a SceneChooseRoomFragment.
 */
package com.selrono.oneapp.home.scenes.chooseroom;

public interface SceneChooseRoomFragment_GeneratedInjector {
  void injectSceneChooseRoomFragment(SceneChooseRoomFragment sceneChooseRoomFragment);
}
