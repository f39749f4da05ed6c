/*
 * Declares one method that takes a DeleteHubInstructionsFragment for field injection.
 */
package com.selrono.oneapp.devices.hub;

public interface DeleteHubInstructionsFragment_GeneratedInjector {
  void injectDeleteHubInstructionsFragment(DeleteHubInstructionsFragment deleteHubInstructionsFragment);
}
