/*
 * Turns a device's sensor components into an ordered list of settings rows: motion toggle and
 * sensitivity, then an ambient-light header, toggle and level. A row appears only when its
 * component is present on the device.
 */
package com.selrono.oneapp.devices.settings.sensor.items

import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.isSettingRestricted

import javax.inject.Inject

class SensorSettingsMapper @Inject constructor() {
    fun map(device: Device): List<SensorSettings> {
        val items = mutableListOf<SensorSettings>()

        device[Component.MotionSensorEnabled.Key]?.also { motionEnabled ->
            val restricted = device.isSettingRestricted(Component.MotionSensorEnabled.Key)
            items += SensorSettings.MotionSensorItem(motionEnabled.enabled, restricted)

            // Looked up only inside the toggle block, so a sensitivity without a motion toggle is
            // never listed.
            device[Component.MotionSensorSensitivity.Key]?.also { motionSensitivity ->
                val disabled = !motionEnabled.enabled || restricted
                items += SensorSettings.MotionSensitivityItem(motionSensitivity.level, disabled)
            }
        }

        device[Component.AmbientLightThresholdEnabled.Key]?.also { ambientLightThresholdEnabled ->
            val restricted = device.isSettingRestricted(Component.AmbientLightThresholdEnabled.Key)

            // The header comes before the ambient rows and is left out with them when the
            // threshold toggle is absent.
            items += SensorSettings.HeaderItem(SensorSettings.HeaderItem.Type.AmbientLightThreshold)
            items += SensorSettings.AmbientLightItem(ambientLightThresholdEnabled.enabled, restricted)

            device[Component.AmbientLightThresholdSensitivity.Key]?.also { ambientSensitivity ->
                val disabled = !ambientLightThresholdEnabled.enabled || restricted
                items += SensorSettings.AmbientLightLevelItem(ambientSensitivity.level, disabled)
            }
        }

        return items
    }
}
