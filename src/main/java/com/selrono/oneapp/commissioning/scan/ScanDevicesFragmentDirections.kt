/*
 * Builds the navigation actions that lead away from the scan screen. The private constructor means
 * the companion's factory functions are the only way to get them.
 */
package com.selrono.oneapp.commissioning.scan

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selrono.oneapp.R
import com.selrono.oneapp.devices.DeviceIdParcel
import java.io.Serializable

class ScanDevicesFragmentDirections private constructor() {
    /**
     * The device settings action is the only one with an argument. It puts the device id in the
     * bundle under "deviceId", as Parcelable or Serializable depending on which one DeviceIdParcel
     * implements. If it implements neither, reading arguments throws
     * UnsupportedOperationException.
     */
    private data class ActionScanDevicesToDeviceSettings(
        val deviceId: DeviceIdParcel
    ) : NavDirections {
        override val actionId: Int = R.id.action_scan_devices_to_device_settings

        /**
         * A new Bundle is built each time arguments is read.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                result.putParcelable("deviceId", this.deviceId as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                result.putSerializable("deviceId", this.deviceId as Serializable)
            } else {
                throw UnsupportedOperationException(DeviceIdParcel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun actionScanDevicesToDeviceSettings(deviceId: DeviceIdParcel): NavDirections =
                ActionScanDevicesToDeviceSettings(deviceId)

        /**
         * These actions carry only their action id and no arguments.
         */
        fun actionScanDevicesToDeviceTypeList(): NavDirections =
                ActionOnlyNavDirections(R.id.action_scan_devices_to_device_type_list)

        fun actionScanDevicesToHome(): NavDirections =
                ActionOnlyNavDirections(R.id.action_scan_devices_to_home)

        fun actionScanDevicesToSetupInGoogleHome(): NavDirections =
                ActionOnlyNavDirections(R.id.action_scan_devices_to_setup_in_google_home)
    }
}
