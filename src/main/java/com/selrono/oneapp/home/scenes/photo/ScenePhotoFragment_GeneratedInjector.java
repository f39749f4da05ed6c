/*
 * Declares one method that receives a ScenePhotoFragment so its dependencies can be injected.
 */
package com.selrono.oneapp.home.scenes.photo;

public interface ScenePhotoFragment_GeneratedInjector {
  void injectScenePhotoFragment(ScenePhotoFragment scenePhotoFragment);
}
