/*
 * Declares one method that receives a DeviceTileFragment so its dependencies can be injected.
 */
package com.selrono.oneapp.home.tile;

public interface DeviceTileFragment_GeneratedInjector {
  void injectDeviceTileFragment(DeviceTileFragment deviceTileFragment);
}
