/*
 * Stores a light group's name, id, home-screen flag, member device and subgroup ids, and an
 * optional list of sensor schedules, and can be serialized. The motionSensorSchedule property
 * converts between that stored list and a MotionSensorSchedule. Reading it rebuilds a schedule
 * from each entry's schedule item. Writing null clears the list, and writing a schedule replaces
 * the list with one entry per schedule item.
 */
package com.zalnorel.cbygekit.services.locations

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.product.MotionSensorSchedule
import kotlinx.serialization.Serializable

@Serializable
data class GroupItem(

    internal var sensorSchedules: List<SensorSchedule>? = null,
    internal var displayName: String = "NA",
    internal var groupID: Int = 0,
    internal var showOnHome: Boolean = false,
    internal var simpleMode: Boolean? = null,
    internal var isSubgroup: Boolean = false,
    internal var deviceIDArray: List<Int> = listOf(),
    internal var subgroupIDArray: List<Int> = listOf(),
) {

    /**
     * Nothing is cached, so each read builds a new MotionSensorSchedule from the current
     * sensorSchedules.
     */
    internal var motionSensorSchedule: MotionSensorSchedule?
    @Throws(GEError::class)
    get() {
        return this.parseMotionSensorSchedule()
    }
    set(newValue) {
        if (newValue == null) {
            this.clearMotionSensorSchedule()
        } else {
            this.setMotionSensorSchedule(newValue)
        }
    }

    @Throws(GEError::class)
    private fun parseMotionSensorSchedule(): MotionSensorSchedule? {
        // Build a MotionSensorSchedule from the stored sensor schedule items
        val schedule = this.sensorSchedules ?: return null

        // An empty list reads back as null, the same as a missing list, so callers cannot tell the
        // two apart through this property.
        if (schedule.count() == 0) {
            return null
        }

        val ms = MotionSensorSchedule()
        schedule.forEach { ss: SensorSchedule ->
            val si = ss.scheduleItem
            ms.replaceScheduleItem(si)
        }
        return ms
    }

    private fun clearMotionSensorSchedule() {
        this.sensorSchedules = null
    }

    private fun setMotionSensorSchedule(motionSensorSchedule: MotionSensorSchedule) {
        var sensorSchedules: Array<SensorSchedule> = arrayOf()

        motionSensorSchedule.scheduleList.forEach { item ->
            var schedule = SensorSchedule(item.lightState.luminosity, item.displayName, true, "", item.scheduleId, "")
            // The item is attached as is, so a later read passes these same items to
            // replaceScheduleItem.
            schedule.scheduleItem = item
            sensorSchedules += schedule
        }

        this.sensorSchedules = sensorSchedules.toList()
    }

    companion object {
        internal fun makeDefaultGroupItem(name: String, id: Int): GroupItem {
            // Schedules start as an empty list rather than null, which the property still reads as
            // no motion schedule; the other fields keep their defaults.
            return GroupItem(listOf(), name, id)
        }
    }
}
