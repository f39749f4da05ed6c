/*
 * Gives each SceneDeviceGroup value a string resource id for its display label.
 */
@file:JvmName("SceneDeviceListItemKt")

package com.selrono.oneapp.home.scenes.devices

import androidx.annotation.StringRes
import com.selrono.oneapp.R

@get:StringRes
val SceneDeviceGroup.nameRes: Int
    get() {
        // With no else branch, a new SceneDeviceGroup value won't compile until it gets a label
        // here.
        return when (this) {
            SceneDeviceGroup.Lighting -> R.string.lighting
            SceneDeviceGroup.Plugs -> R.string.plugs
            SceneDeviceGroup.Switches -> R.string.switches
            SceneDeviceGroup.Fans -> R.string.fans
            SceneDeviceGroup.Other -> R.string.other
        }
    }
