/*
 * Declares the one hook through which a SceneFragment receives its injected members.
 */
package com.selrono.oneapp.home.scenes;

public interface SceneFragment_GeneratedInjector {
  void injectSceneFragment(SceneFragment sceneFragment);
}
