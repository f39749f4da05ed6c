/*
 * Declares one method that injects members into a SystemInformationFragment.
 */
package com.selrono.oneapp.system;

public interface SystemInformationFragment_GeneratedInjector {
  void injectSystemInformationFragment(SystemInformationFragment systemInformationFragment);
}
