package com.selrono.oneapp;

/**
 * The injector interface for MainActivity.
 */
public interface MainActivity_GeneratedInjector {
  /**
   * Called with the activity to assign its intent handlers and interaction tracker.
   */
  void injectMainActivity(MainActivity mainActivity);
}
