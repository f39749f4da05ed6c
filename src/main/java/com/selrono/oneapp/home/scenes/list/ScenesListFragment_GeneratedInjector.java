/*
 * Declares the entry point that injects dependencies into a ScenesListFragment.
 */
package com.selrono.oneapp.home.scenes.list;

public interface ScenesListFragment_GeneratedInjector {
  void injectScenesListFragment(ScenesListFragment scenesListFragment);
}
