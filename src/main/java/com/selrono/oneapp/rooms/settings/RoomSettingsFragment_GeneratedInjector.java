/*
 * Declares the single hook for injecting dependencies into a RoomSettingsFragment.
 */
package com.selrono.oneapp.rooms.settings;

public interface RoomSettingsFragment_GeneratedInjector {
  void injectRoomSettingsFragment(RoomSettingsFragment roomSettingsFragment);
}
