/*
 * Declares one method that receives a SceneScheduleFragment so its dependencies can be injected.
 */
package com.selrono.oneapp.home.scenes.schedule;

public interface SceneScheduleFragment_GeneratedInjector {
  void injectSceneScheduleFragment(SceneScheduleFragment sceneScheduleFragment);
}
