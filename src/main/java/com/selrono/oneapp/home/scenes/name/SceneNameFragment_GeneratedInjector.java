/*
 * Declares one method that receives a SceneNameFragment so its dependencies can be injected.
 */
package com.selrono.oneapp.home.scenes.name;

public interface SceneNameFragment_GeneratedInjector {
  void injectSceneNameFragment(SceneNameFragment sceneNameFragment);
}
