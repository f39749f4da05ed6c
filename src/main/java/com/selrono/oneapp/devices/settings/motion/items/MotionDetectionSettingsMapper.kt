/*
 * Turns a Device into the ordered rows of the motion settings list. A row is added only when the
 * device reports the matching component, so the result may be empty.
 */
package com.selrono.oneapp.devices.settings.motion.items

import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.isSettingRestricted

import javax.inject.Inject

class MotionDetectionSettingsMapper @Inject constructor() {

    fun map(device: Device): List<MotionDetectionSettings> {
        val items: MutableList<MotionDetectionSettings> = mutableListOf()

        // A missing component gives null, which skips the add. A present component supplies its
        // period and its own restriction flag.
        device[Component.SensorTimeoutPeriod.Key]
            ?.let { MotionDetectionSettings.TimeoutPeriodItem(it.period, device.isSettingRestricted(Component.SensorTimeoutPeriod.Key)) }
            ?.let(items::add)

        device[Component.SensorDeactivationPeriod.Key]
            ?.let { MotionDetectionSettings.DeactivationPeriodItem(it.period, device.isSettingRestricted(Component.SensorDeactivationPeriod.Key)) }
            ?.let(items::add)

        // The schedule row holds no data, so it depends only on the supportsAll check.
        if (device.supportsAll(Component.SensorSchedule.Key)) {
            items.add(MotionDetectionSettings.EditScheduleItem)
        }

        return items
    }

}
