/*
 * Declares the one method that injects dependencies into an AddRoomFragment.
 */
package com.selrono.oneapp.rooms.add;

public interface AddRoomFragment_GeneratedInjector {
  void injectAddRoomFragment(AddRoomFragment addRoomFragment);
}
