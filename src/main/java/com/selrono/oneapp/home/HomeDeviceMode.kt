/*
 * Fixed set of three home device modes, declared in this order.
 */
package com.selrono.oneapp.home

enum class HomeDeviceMode {
  NoDevices,
  Control,
  Tile
}
