/*
 * Builds the navigation directions for every destination reachable from the device settings
 * screen, each pairing a fixed action id from R.id with the arguments that destination needs.
 * Callers only use the companion factory methods, which return the NavDirections interface and
 * keep the concrete data classes private. Each data class packs its properties into a new Bundle
 * whenever its arguments property is read, under key strings that the receiving destination must
 * read with exactly the same spelling. The firmware updates action takes no arguments and uses the
 * library's ActionOnlyNavDirections instead of a custom class. All other actions pass a
 * DeviceIdParcel under "deviceId", except the Alexa action, which passes only a serial number
 * string.
 */
package com.selrono.oneapp.devices.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selrono.oneapp.R
import com.selrono.oneapp.devices.DeviceIdParcel
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated, so the companion object is the
 * only entry point. Adding a destination means adding a private data class and a matching
 * companion factory.
 */
class DeviceSettingsFragmentDirections private constructor() {
    /**
     * Being a data class gives equals and hashCode over deviceId and roomId. Two directions built
     * with the same values therefore compare equal, which matters if callers compare or
     * deduplicate directions.
     */
    private data class ActionDeviceSettingsToSelectRoom(
        val deviceId: DeviceIdParcel,
        val roomId: String?
    ) : NavDirections {
        /**
         * Fixed per class, so every instance of this type targets the same navigation action no
         * matter which arguments it carries.
         */
        override val actionId: Int = R.id.action_device_settings_to_select_room

        /**
         * A getter rather than a stored value, so each read allocates a fresh Bundle. A caller
         * that changes the returned bundle does not affect later reads. The Parcelable check runs
         * first, so a DeviceIdParcel implementing both interfaces is always stored with
         * putParcelable.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                // The cast succeeds because this branch is only reached when DeviceIdParcel's
                // class implements Parcelable.
                result.putParcelable("deviceId", this.deviceId as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                result.putSerializable("deviceId", this.deviceId as Serializable)
            } else {
                // The check is made on the class, not the instance, so the outcome is the same for
                // every call. If DeviceIdParcel implements neither interface, every read of
                // arguments throws here, at navigation time rather than at construction.
                throw UnsupportedOperationException(DeviceIdParcel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // roomId may be null. putString still records the key with a null value, so the
            // destination sees "roomId" present but null rather than absent.
            result.putString("roomId", this.roomId)
            return result
        }
    }

    /**
     * Unlike the select-room action, roomId is non-null here and only groupId may be null. For
     * example, deviceId d, roomId "r" and groupId null give a bundle with keys deviceId=d,
     * roomId="r" and groupId=null.
     */
    private data class ActionDeviceSettingsToSelectGroup(
        val deviceId: DeviceIdParcel,
        val roomId: String,
        val groupId: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_device_settings_to_select_group

        /**
         * Writes deviceId, then roomId, then groupId. Bundle keys are unordered, so only the key
         * names and not the order of the put calls matter to the reader.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                result.putParcelable("deviceId", this.deviceId as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                result.putSerializable("deviceId", this.deviceId as Serializable)
            } else {
                throw UnsupportedOperationException(DeviceIdParcel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("roomId", this.roomId)
            // A null groupId is stored as a present key with a null value, the same as roomId in
            // the select-room action.
            result.putString("groupId", this.groupId)
            return result
        }
    }

    /**
     * Carries only deviceId. Its bundle has a single entry, and this action throws under the same
     * class check as the others.
     */
    private data class ActionDeviceSettingsToName(
        val deviceId: DeviceIdParcel
    ) : NavDirections {
        override val actionId: Int = R.id.action_device_settings_to_name

        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                result.putParcelable("deviceId", this.deviceId as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                result.putSerializable("deviceId", this.deviceId as Serializable)
            } else {
                throw UnsupportedOperationException(DeviceIdParcel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * Adds one boolean beside deviceId, so this action's arguments have exactly two keys.
     */
    private data class ActionDeviceSettingsToLightRingIndicator(
        val deviceId: DeviceIdParcel,
        val hasMotionSensor: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_device_settings_to_light_ring_indicator

        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                result.putParcelable("deviceId", this.deviceId as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                result.putSerializable("deviceId", this.deviceId as Serializable)
            } else {
                throw UnsupportedOperationException(DeviceIdParcel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // putBoolean stores the primitive value, and false is written explicitly rather than
            // left out.
            result.putBoolean("hasMotionSensor", this.hasMotionSensor)
            return result
        }
    }

    /**
     * The two booleans are independent flags, and all four combinations are written as given.
     */
    private data class ActionDeviceSettingsToBulbType(
        val deviceId: DeviceIdParcel,
        val hasNeutralWire: Boolean,
        val fourWireOnOff: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_device_settings_to_bulb_type

        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                result.putParcelable("deviceId", this.deviceId as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                result.putSerializable("deviceId", this.deviceId as Serializable)
            } else {
                throw UnsupportedOperationException(DeviceIdParcel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Both flags are always written, so the destination never needs a default for either
            // key.
            result.putBoolean("hasNeutralWire", this.hasNeutralWire)
            result.putBoolean("fourWireOnOff", this.fourWireOnOff)
            return result
        }
    }

    /**
     * Same shape as the name action: one deviceId argument, with only the action id telling them
     * apart.
     */
    private data class ActionDeviceSettingsToSensorSettings(
        val deviceId: DeviceIdParcel
    ) : NavDirections {
        override val actionId: Int = R.id.action_device_settings_to_sensor_settings

        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                result.putParcelable("deviceId", this.deviceId as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                result.putSerializable("deviceId", this.deviceId as Serializable)
            } else {
                throw UnsupportedOperationException(DeviceIdParcel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * Single-argument action. Its bundle holds only "deviceId", built by the same
     * Parcelable-then-Serializable check.
     */
    private data class ActionDeviceSettingsToMotionDetection(
        val deviceId: DeviceIdParcel
    ) : NavDirections {
        override val actionId: Int = R.id.action_device_settings_to_motion_detection

        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                result.putParcelable("deviceId", this.deviceId as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                result.putSerializable("deviceId", this.deviceId as Serializable)
            } else {
                throw UnsupportedOperationException(DeviceIdParcel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * Single-argument action targeting the wifi action id. It fails the same way as the others if
     * DeviceIdParcel is neither Parcelable nor Serializable.
     */
    private data class ActionDeviceSettingsToWifi(
        val deviceId: DeviceIdParcel
    ) : NavDirections {
        override val actionId: Int = R.id.action_device_settings_to_wifi

        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                result.putParcelable("deviceId", this.deviceId as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                result.putSerializable("deviceId", this.deviceId as Serializable)
            } else {
                throw UnsupportedOperationException(DeviceIdParcel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * Single-argument action whose bundle holds only "deviceId".
     */
    private data class ActionDeviceSettingsToCameraSettings(
        val deviceId: DeviceIdParcel
    ) : NavDirections {
        override val actionId: Int = R.id.action_device_settings_to_camera_settings

        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                result.putParcelable("deviceId", this.deviceId as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                result.putSerializable("deviceId", this.deviceId as Serializable)
            } else {
                throw UnsupportedOperationException(DeviceIdParcel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * Single-argument action. The key "deviceId" is shared by every DeviceIdParcel-carrying action
     * in this class.
     */
    private data class ActionDeviceSettingsToCloudStorage(
        val deviceId: DeviceIdParcel
    ) : NavDirections {
        override val actionId: Int = R.id.action_device_settings_to_cloud_storage

        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                result.putParcelable("deviceId", this.deviceId as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                result.putSerializable("deviceId", this.deviceId as Serializable)
            } else {
                throw UnsupportedOperationException(DeviceIdParcel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * Single-argument action targeting the camera detection settings action id.
     */
    private data class ActionDeviceSettingsToCameraDetectionSettings(
        val deviceId: DeviceIdParcel
    ) : NavDirections {
        override val actionId: Int = R.id.action_device_settings_to_camera_detection_settings

        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                result.putParcelable("deviceId", this.deviceId as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                result.putSerializable("deviceId", this.deviceId as Serializable)
            } else {
                throw UnsupportedOperationException(DeviceIdParcel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * Single-argument action targeting the outlet settings action id.
     */
    private data class ActionDeviceSettingsToOutletSettings(
        val deviceId: DeviceIdParcel
    ) : NavDirections {
        override val actionId: Int = R.id.action_device_settings_to_outlet_settings

        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                result.putParcelable("deviceId", this.deviceId as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                result.putSerializable("deviceId", this.deviceId as Serializable)
            } else {
                throw UnsupportedOperationException(DeviceIdParcel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * Single-argument action targeting the delete hub instructions action id.
     */
    private data class ActionDeviceSettingsToDeleteHubInstructions(
        val deviceId: DeviceIdParcel
    ) : NavDirections {
        override val actionId: Int = R.id.action_device_settings_to_delete_hub_instructions

        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                result.putParcelable("deviceId", this.deviceId as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                result.putSerializable("deviceId", this.deviceId as Serializable)
            } else {
                throw UnsupportedOperationException(DeviceIdParcel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * The only data class without a DeviceIdParcel. It has no type check and no throw path, so
     * reading its arguments cannot fail on a type check.
     */
    private data class ActionDeviceSettingsToAlexaSettings(
        val serialNumber: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_device_settings_to_alexa_settings

        override val arguments: Bundle get() {
            val result = Bundle()
            // serialNumber is non-null, so the "serialNumber" key always holds a string value.
            result.putString("serialNumber", this.serialNumber)
            return result
        }
    }

    /**
     * Single-argument action, first of the group whose destinations all receive only "deviceId".
     */
    private data class ActionDeviceSettingsToThermostatFilterReplacement(
        val deviceId: DeviceIdParcel
    ) : NavDirections {
        override val actionId: Int = R.id.action_device_settings_to_thermostat_filter_replacement

        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                result.putParcelable("deviceId", this.deviceId as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                result.putSerializable("deviceId", this.deviceId as Serializable)
            } else {
                throw UnsupportedOperationException(DeviceIdParcel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * Single-argument action targeting the humidity action id.
     */
    private data class ActionDeviceSettingsToHumidity(
        val deviceId: DeviceIdParcel
    ) : NavDirections {
        override val actionId: Int = R.id.action_device_settings_to_humidity

        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                result.putParcelable("deviceId", this.deviceId as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                result.putSerializable("deviceId", this.deviceId as Serializable)
            } else {
                throw UnsupportedOperationException(DeviceIdParcel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * Single-argument action targeting the eco temperature action id.
     */
    private data class ActionDeviceSettingsToEcoTemperature(
        val deviceId: DeviceIdParcel
    ) : NavDirections {
        override val actionId: Int = R.id.action_device_settings_to_eco_temperature

        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                result.putParcelable("deviceId", this.deviceId as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                result.putSerializable("deviceId", this.deviceId as Serializable)
            } else {
                throw UnsupportedOperationException(DeviceIdParcel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * Single-argument action targeting the thermostat calibration action id.
     */
    private data class ActionDeviceSettingsToThermostatCalibration(
        val deviceId: DeviceIdParcel
    ) : NavDirections {
        override val actionId: Int = R.id.action_device_settings_to_thermostat_calibration

        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                result.putParcelable("deviceId", this.deviceId as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                result.putSerializable("deviceId", this.deviceId as Serializable)
            } else {
                throw UnsupportedOperationException(DeviceIdParcel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * Last single-argument action. Its bundle, like the rest, is rebuilt on every read of
     * arguments.
     */
    private data class ActionDeviceSettingsToThermostatSensorSettings(
        val deviceId: DeviceIdParcel
    ) : NavDirections {
        override val actionId: Int = R.id.action_device_settings_to_thermostat_sensor_settings

        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                result.putParcelable("deviceId", this.deviceId as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                result.putSerializable("deviceId", this.deviceId as Serializable)
            } else {
                throw UnsupportedOperationException(DeviceIdParcel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * Each factory creates a new instance and widens it to NavDirections, so the private classes
     * never leak to callers.
     */
    companion object {
        /**
         * roomId is nullable here, so callers may open room selection with no current room.
         */
        fun actionDeviceSettingsToSelectRoom(deviceId: DeviceIdParcel, roomId: String?): NavDirections =
                ActionDeviceSettingsToSelectRoom(deviceId, roomId)

        /**
         * roomId is required and groupId is optional. Passing a null roomId would not compile.
         */
        fun actionDeviceSettingsToSelectGroup(
            deviceId: DeviceIdParcel,
            roomId: String,
            groupId: String?
        ): NavDirections =
                ActionDeviceSettingsToSelectGroup(deviceId, roomId, groupId)

        /**
         * ActionOnlyNavDirections returns an empty Bundle for its arguments, so this destination
         * receives no values.
         */
        fun actionDeviceSettingsToFirmwareUpdates(): NavDirections =
                ActionOnlyNavDirections(R.id.action_device_settings_to_firmware_updates)

        /**
         * Returns a direction whose bundle carries only the device id.
         */
        fun actionDeviceSettingsToName(deviceId: DeviceIdParcel): NavDirections =
                ActionDeviceSettingsToName(deviceId)

        /**
         * hasMotionSensor is passed straight through and written to the bundle under the same
         * name.
         */
        fun actionDeviceSettingsToLightRingIndicator(deviceId: DeviceIdParcel,
                                                     hasMotionSensor: Boolean): NavDirections =
                ActionDeviceSettingsToLightRingIndicator(deviceId, hasMotionSensor)

        /**
         * Both flags are Boolean, so swapping hasNeutralWire and fourWireOnOff at a call site
         * still compiles. The order of the arguments decides which key gets which value.
         */
        fun actionDeviceSettingsToBulbType(
            deviceId: DeviceIdParcel,
            hasNeutralWire: Boolean,
            fourWireOnOff: Boolean
        ): NavDirections = ActionDeviceSettingsToBulbType(deviceId, hasNeutralWire, fourWireOnOff)

        /**
         * Creates the sensor settings direction carrying only the device id.
         */
        fun actionDeviceSettingsToSensorSettings(deviceId: DeviceIdParcel): NavDirections =
                ActionDeviceSettingsToSensorSettings(deviceId)

        /**
         * Creates the motion detection direction carrying only the device id.
         */
        fun actionDeviceSettingsToMotionDetection(deviceId: DeviceIdParcel): NavDirections =
                ActionDeviceSettingsToMotionDetection(deviceId)

        /**
         * Creates the wifi direction carrying only the device id.
         */
        fun actionDeviceSettingsToWifi(deviceId: DeviceIdParcel): NavDirections =
                ActionDeviceSettingsToWifi(deviceId)

        /**
         * Creates the camera settings direction carrying only the device id.
         */
        fun actionDeviceSettingsToCameraSettings(deviceId: DeviceIdParcel): NavDirections =
                ActionDeviceSettingsToCameraSettings(deviceId)

        /**
         * Creates the cloud storage direction carrying only the device id.
         */
        fun actionDeviceSettingsToCloudStorage(deviceId: DeviceIdParcel): NavDirections =
                ActionDeviceSettingsToCloudStorage(deviceId)

        /**
         * Creates the camera detection settings direction carrying only the device id.
         */
        fun actionDeviceSettingsToCameraDetectionSettings(deviceId: DeviceIdParcel): NavDirections =
                ActionDeviceSettingsToCameraDetectionSettings(deviceId)

        /**
         * Creates the outlet settings direction carrying only the device id.
         */
        fun actionDeviceSettingsToOutletSettings(deviceId: DeviceIdParcel): NavDirections =
                ActionDeviceSettingsToOutletSettings(deviceId)

        /**
         * Creates the delete hub instructions direction carrying only the device id.
         */
        fun actionDeviceSettingsToDeleteHubInstructions(deviceId: DeviceIdParcel): NavDirections =
                ActionDeviceSettingsToDeleteHubInstructions(deviceId)

        /**
         * Takes a serial number instead of a device id. This is the only factory with no
         * DeviceIdParcel parameter.
         */
        fun actionDeviceSettingsToAlexaSettings(serialNumber: String): NavDirections =
                ActionDeviceSettingsToAlexaSettings(serialNumber)

        /**
         * Creates the thermostat filter replacement direction carrying only the device id.
         */
        fun actionDeviceSettingsToThermostatFilterReplacement(deviceId: DeviceIdParcel): NavDirections =
                ActionDeviceSettingsToThermostatFilterReplacement(deviceId)

        /**
         * Creates the humidity direction carrying only the device id.
         */
        fun actionDeviceSettingsToHumidity(deviceId: DeviceIdParcel): NavDirections =
                ActionDeviceSettingsToHumidity(deviceId)

        /**
         * Creates the eco temperature direction carrying only the device id.
         */
        fun actionDeviceSettingsToEcoTemperature(deviceId: DeviceIdParcel): NavDirections =
                ActionDeviceSettingsToEcoTemperature(deviceId)

        /**
         * Creates the thermostat calibration direction carrying only the device id.
         */
        fun actionDeviceSettingsToThermostatCalibration(deviceId: DeviceIdParcel): NavDirections =
                ActionDeviceSettingsToThermostatCalibration(deviceId)

        /**
         * Creates the thermostat sensor settings direction carrying only the device id. Like every
         * factory here, it does no validation, and any failure surfaces only when arguments is
         * read.
         */
        fun actionDeviceSettingsToThermostatSensorSettings(deviceId: DeviceIdParcel): NavDirections =
                ActionDeviceSettingsToThermostatSensorSettings(deviceId)
    }
}
