/*
 * Each item must be isLater than the one before it; empty and single-item lists pass unchecked.
 */
package com.zalnorel.cbygekit.foundation.model

data class TemperatureReadMethodSchedule(val items: List<TemperatureReadMethodItem>) {
    init {
        for (i in 1..<items.size) {
            require(items[i].isLater(items[i - 1])) { "Schedule time items must increase" }
        }
    }
}
