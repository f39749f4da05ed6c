/*
 * Turns a device's components into the ordered rows of the camera detection settings list: an
 * optional schedule row, then a motion section and a noise section. Each section opens with a
 * header row. A section appears when the device supports at least one of its components, and each
 * value row appears only when its component is present. Dependent rows get a flag that is true
 * when their section's enable switch is off or the setting is restricted.
 */
package com.selrono.oneapp.devices.settings.camera.detection

import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.isSettingRestricted
import javax.inject.Inject

class CameraDetectionSettingsMapper @Inject constructor() {

    /**
     * The order of the add calls is the display order. A device supporting none of the checked
     * keys yields an empty list.
     */
    fun map(device: Device): List<CameraDetectionSettings> {
        val settings = mutableListOf<CameraDetectionSettings>()

        if (device.supportsAll(Component.CameraDetectionSchedule.Key)) {
            (device[Component.CameraDetectionSchedule.Key]?.schedule?.size ?: 0).run {
                settings.add(CameraDetectionSettings.DetectionScheduleItem(this))
            }
        }

        // The header is added as soon as any one key is supported, while each row below checks its
        // own component.
        if (device.supportsAny(
                Component.CameraMotionDetectionEnabled.Key,
                Component.CameraMotionDetectionSensitivity.Key,
                Component.CameraMotionZone.Key,
                Component.CameraPeopleDetectionFilterEnabled.Key
        )) {
            settings.add(CameraDetectionSettings.HeaderItem(CameraDetectionSettings.HeaderItem.Type.Motion))

            // The enable switch's own flag depends only on restriction, not on its current value.
            if (device[Component.CameraMotionDetectionEnabled.Key] != null) {
                (device[Component.CameraMotionDetectionEnabled.Key] as Component.CameraMotionDetectionEnabled).enabled.run {
                    settings.add(CameraDetectionSettings.MotionDetectionItem(
                        this,
                        device.isSettingRestricted(Component.CameraMotionDetectionEnabled.Key)
                    ))
                }
            }

            // Missing enabled component counts as enabled; dependent settings are disabled otherwise
            val motionEnabled = device[Component.CameraMotionDetectionEnabled.Key]?.enabled != false

            // Example: enabled set to false makes motionEnabled false, so this row's flag is true
            // whatever the restriction says.
            if (device[Component.CameraMotionDetectionSensitivity.Key] != null) {
                (device[Component.CameraMotionDetectionSensitivity.Key] as Component.CameraMotionDetectionSensitivity).level.run {
                    settings.add(CameraDetectionSettings.MotionDetectionSensitivityItem(
                        this,
                        !motionEnabled || device.isSettingRestricted(Component.CameraMotionDetectionSensitivity.Key)
                    ))
                }
            }

            // The zone row carries no value, only the flag. It is checked by support rather than
            // by a present component.
            if (device.supportsAll(Component.CameraMotionZone.Key)) {
                settings.add(CameraDetectionSettings.MotionDetectionZoneItem(
                    !motionEnabled || device.isSettingRestricted(Component.CameraMotionZone.Key)
                ))
            }

            // People detection also receives motionEnabled itself, alongside the same combined
            // flag.
            if (device[Component.CameraPeopleDetectionFilterEnabled.Key] != null) {
                (device[Component.CameraPeopleDetectionFilterEnabled.Key] as Component.CameraPeopleDetectionFilterEnabled).enabled.run {
                    settings.add(
                        CameraDetectionSettings.PeopleDetectionItem(
                            this,
                            motionEnabled,
                            !motionEnabled || device.isSettingRestricted(Component.CameraPeopleDetectionFilterEnabled.Key)
                        )
                    )
                }
            }
        }

        if (device.supportsAny(
                Component.CameraNoiseDetectionEnabled.Key,
                Component.CameraNoiseDetectionSensitivity.Key
        )) {
            settings.add(CameraDetectionSettings.HeaderItem(CameraDetectionSettings.HeaderItem.Type.Noise))

            if (device[Component.CameraNoiseDetectionEnabled.Key] != null) {
                (device[Component.CameraNoiseDetectionEnabled.Key] as Component.CameraNoiseDetectionEnabled).enabled.run {
                    settings.add(CameraDetectionSettings.NoiseDetectionItem(
                        this,
                        device.isSettingRestricted(Component.CameraNoiseDetectionEnabled.Key)
                    ))
                }
            }

            if (device[Component.CameraNoiseDetectionSensitivity.Key] != null) {
                (device[Component.CameraNoiseDetectionSensitivity.Key] as Component.CameraNoiseDetectionSensitivity).level.run {
                    // noiseEnabled follows the same rule as motionEnabled: a missing noise enable
                    // component counts as on.
                    val noiseEnabled = device[Component.CameraNoiseDetectionEnabled.Key]?.enabled != false
                    settings.add(
                        CameraDetectionSettings.NoiseDetectionSensitivityItem(
                            this,
                            !noiseEnabled || device.isSettingRestricted(Component.CameraNoiseDetectionSensitivity.Key)
                        )
                    )
                }
            }
        }

        return settings
    }
}
