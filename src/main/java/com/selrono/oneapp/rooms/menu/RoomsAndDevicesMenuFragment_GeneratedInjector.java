/*
 * Declares the single hook for injecting dependencies into a RoomsAndDevicesMenuFragment.
 */
package com.selrono.oneapp.rooms.menu;

public interface RoomsAndDevicesMenuFragment_GeneratedInjector {
  void injectRoomsAndDevicesMenuFragment(RoomsAndDevicesMenuFragment roomsAndDevicesMenuFragment);
}
