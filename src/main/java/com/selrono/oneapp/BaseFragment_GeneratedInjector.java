package com.selrono.oneapp;

/**
 * The injector interface for BaseFragment.
 */
public interface BaseFragment_GeneratedInjector {
  /**
   * Called with a fragment to assign its service fields before the fragment uses them.
   */
  void injectBaseFragment(BaseFragment baseFragment);
}
