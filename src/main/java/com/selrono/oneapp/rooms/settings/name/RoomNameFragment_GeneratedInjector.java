/*
 * Declares one method that takes a RoomNameFragment and injects its members.
 */
package com.selrono.oneapp.rooms.settings.name;

public interface RoomNameFragment_GeneratedInjector {
  void injectRoomNameFragment(RoomNameFragment roomNameFragment);
}
