/*
 * Declares the single hook for injecting dependencies into a SelectRoomFragment.
 */
package com.selrono.oneapp.rooms.select;

public interface SelectRoomFragment_GeneratedInjector {
  void injectSelectRoomFragment(SelectRoomFragment selectRoomFragment);
}
