/*
 * Sections into which the scene device list sorts its items.
 */
package com.selrono.oneapp.home.scenes.devices

enum class SceneDeviceGroup {
    Lighting,
    Plugs,
    Switches,
    Fans,
    Other;
}
