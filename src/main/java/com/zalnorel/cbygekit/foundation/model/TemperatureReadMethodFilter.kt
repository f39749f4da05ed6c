package com.zalnorel.cbygekit.foundation.model

data class TemperatureReadMethodFilter(private val weekDays: List<WeekDay> = listOf()) {
    // An empty list indicates that the filter should apply for all days
    fun getWeekDays(): List<WeekDay> = weekDays.ifEmpty { WeekDay.ALL }

    companion object {
        val ALL = TemperatureReadMethodFilter()
    }
}
