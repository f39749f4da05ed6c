/*
 * Builds the navigation action to the disconnected devices screen, packing the device ids and an
 * optional payload into its argument bundle.
 */
package com.selrono.oneapp.home.scenes.photo

import android.os.Bundle

import androidx.navigation.NavDirections

import com.selrono.oneapp.R
import com.selrono.oneapp.devices.DeviceIdParcel

class ScenePhotoFragmentDirections private constructor() {
    /**
     * Because this is a data class with an array field, equality compares the array by reference
     * and not by contents.
     */
    private data class ActionToDisconnectedDevices(val deviceIds: Array<DeviceIdParcel>,
            val payload: String? = null) : NavDirections {
        override val actionId: Int = R.id.action_to_disconnected_devices

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putParcelableArray("deviceIds", this.deviceIds)
                // A null payload is still written under its key, as a null string.
                result.putString("payload", this.payload)
                return result
            }
    }

    companion object {
        fun actionToDisconnectedDevices(deviceIds: Array<DeviceIdParcel>, payload: String? = null): NavDirections =
                ActionToDisconnectedDevices(deviceIds, payload)
    }
}
