/*
 * Converts between this serializable motion-sensor schedule and the product's
 * MotionSensorScheduleItem in both directions through the scheduleItem property. Reading that
 * property builds a new item from the light, mode, name, id and time fields. Assigning it copies
 * an item's values back into those fields. Times are kept as strings here, and only their time of
 * day reaches the item. makeDefaultList runs each default product item through the setter.
 */
package com.zalnorel.cbygekit.services.locations

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.product.ColorMode
import com.zalnorel.cbygekit.product.LegacyComboState
import com.zalnorel.cbygekit.product.MotionSensorResponseMode
import com.zalnorel.cbygekit.product.MotionSensorSchedule
import com.zalnorel.cbygekit.product.MotionSensorScheduleItem
import com.zalnorel.cbygekit.util.LocalDateTimeUtils
import com.zalnorel.cbygekit.util.formatDefault
import java.time.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Serializable motion sensor schedule.
 */
@Serializable
public data class SensorSchedule(
    public var brightness: Int = 0,
    public var displayName: String = "NA",
    public var isEnabled: Boolean = false,
    public var startTime: String = "",
    public var id: Int = 0,
    public var endTime: String = "",
    public var simpleMode: Boolean? = null,
    public var cct: Int? = null,
) {
    /**
     * Set only when a CCT-mode item is copied in, together with cct; colorValue falls back to it
     * when cct is null.
     */
    private var color: Int? = null

    /**
     * Each read builds a fresh item, so edits to the returned item reach this schedule only when
     * it is assigned back.
     */
    public var scheduleItem: MotionSensorScheduleItem
        @Throws(GEError::class)
        get() = getMotionSensorScheduleItem()
        set(value) {
            setMotionSensorScheduleItem(value)
        }

    /**
     * cct takes priority over color. With both null the result is 0, and with cct null and color
     * 3000 it is 3000.
     */
    public val colorValue: Int
        get() {
            val cct = cct
            return if (cct == null) {
                color ?: 0
            } else {
                cct
            }
        }

    /**
     * Writes schedule brightness/cct into runtime combo state.
     *
     * Values above 100 are not a CCT; below 0x1000000 they reset the CCT field to 0.
     */
    private fun setComboState(combo: LegacyComboState) {
        combo.luminosity = brightness

        // For example, colorValue 50 sets combo.cct to 50 and 5000 sets it to 0. A value of
        // 0x1000000 or more leaves combo.cct as the new item already had it.
        if (colorValue <= 100) {
            combo.cct = colorValue
        } else if (colorValue < 0x1000000) {
            combo.cct = 0
        }
    }

    /**
     * Converts this schedule into a product schedule item.
     */
    @Throws(GEError::class)
    private fun getMotionSensorScheduleItem(): MotionSensorScheduleItem {
        val item = MotionSensorScheduleItem()
        setComboState(item.lightState)
        item.scheduleId = (id)
        item.displayName = (displayName)

        // When disabled, use disabled mode directly;
        // otherwise map simpleMode=true to SIMPLE and anything else to OCCUPANCY.
        if (!isEnabled) {
            item.scheduleMode = MotionSensorResponseMode.DISABLED
        } else {
            item.scheduleMode = if (simpleMode == true) MotionSensorResponseMode.SIMPLE else MotionSensorResponseMode.OCCUPANCY
        }

        // An exception from either parse is rethrown as a GEError with
        // MotionSensorScheduleParsingError, and only the time of day of each parsed value is kept.
        runCatching {
            item.startTime = LocalDateTimeUtils.safeParseOrDefault(startTime).toLocalTime()
            item.stopTime = LocalDateTimeUtils.safeParseOrDefault(endTime).toLocalTime()
        }.onFailure {
            throw GEError(GEErrorCode.MotionSensorScheduleParsingError)
        }

        return item
    }

    /**
     * Copies a product schedule item into this schedule.
     */
    private fun setMotionSensorScheduleItem(item: MotionSensorScheduleItem) {
        brightness = item.lightState.luminosity

        // In any other color mode, color and cct keep their previous values.
        if (item.lightState.colorMode == ColorMode.CCT) {
            color = item.lightState.cct
            cct = item.lightState.cct
        }

        // DISABLED and VACANCY leave simpleMode unchanged. Unlisted modes leave both isEnabled and
        // simpleMode as they were.
        when (item.scheduleMode) {
            MotionSensorResponseMode.DISABLED -> isEnabled = false
            MotionSensorResponseMode.OCCUPANCY -> {
                isEnabled = (true)
                simpleMode = false
            }
            MotionSensorResponseMode.SIMPLE -> {
                isEnabled = (true)
                simpleMode = true
            }
            MotionSensorResponseMode.VACANCY -> {
                isEnabled = (true)
            }
            else -> {}
        }

        displayName = item.displayName

        // Item times hold only a time of day, so they are pinned to today's date before
        // formatting; the getter drops the date again.
        val now = LocalDateTime.now()
        val startTime = LocalDateTime.of(now.toLocalDate(), item.startTime)
        val endTime = LocalDateTime.of(now.toLocalDate(), item.stopTime)

        this.startTime = startTime.formatDefault()
        this.endTime = endTime.formatDefault()
        this.id = item.scheduleId
    }

    public companion object {
        /**
         * Each entry gets its fields through the scheduleItem setter, so they reflect one default
         * product item.
         */
        public fun makeDefaultList(): List<SensorSchedule> = MotionSensorSchedule().scheduleList.map {
            SensorSchedule().apply {
                scheduleItem = it
            }
        }
    }
}
