package com.zalnorel.cbygekit.debug.ui

import android.view.Menu
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.zalnorel.cbygekit.foundation.model.ChangeoverMode
import com.zalnorel.cbygekit.foundation.model.FanMode
import com.zalnorel.cbygekit.foundation.model.FanRunTime
import com.zalnorel.cbygekit.foundation.model.FurnaceType
import com.zalnorel.cbygekit.foundation.model.HvacType
import com.zalnorel.cbygekit.foundation.model.Temperature
import com.zalnorel.cbygekit.foundation.model.TemperatureSetpointType
import com.zalnorel.cbygekit.foundation.model.TemperatureUnit
import com.zalnorel.cbygekit.foundation.model.ThermostatMode
import com.zalnorel.cbygekit.foundation.model.ThermostatPowerLine
import com.zalnorel.cbygekit.foundation.model.ThermostatRunMode
import com.zalnorel.cbygekit.foundation.model.getThermostatSetpointRange
import kotlinx.coroutines.CoroutineScope

class CoreDebugDevicesFragment : Fragment() {

    // Builds the thermostat debug menu for the given device.
    private suspend fun createThermostatMenuItems(
        menu: Menu,
        item: DeviceItem,
        viewScope: CoroutineScope
    ) {
        // The managers are fetched once, before the menu is built. Every item's action captures
        // them, so all items act on this deviceId.
        val dataPointManager = deviceService.getDeviceDataPointManager(item.deviceId)
        val scheduleManager = thermostatService.getScheduleManager(item.deviceId)
        val sensorManager = thermostatService.getSensorManager(item.deviceId)

        menu.createMenuItem("Publish temperature setpoints") {
            dataPointManager.publishTemperatureSetpoints()
        }
        menu.createMenuItem("Read temperature setpoints") {
            dataPointManager.readTemperatureSetpoints()
        }
        menu.createMenuItem("Publish ECO temperature setpoints") {
            dataPointManager.publishEcoTemperatureSetpoints()
        }
        menu.createMenuItem("Read ECO temperature setpoints") {
            dataPointManager.readEcoTemperatureSetpoints()
        }

        menu.addSubMenu("Observe").apply {
            createMenuItem("Realtime Temperature & Humidity") {
                // Observations started here use the fragment view's lifecycleScope, not the
                // viewScope parameter that the schedule observer receives.
                dataPointManager.observeRealtimeTemperatureHumidity(viewLifecycleOwner.lifecycleScope)
            }
            createMenuItem("Temperature setpoints") {
                dataPointManager.observeTemperatureSetpoints(viewLifecycleOwner.lifecycleScope)
            }
            createMenuItem("Fan run mode status") {
                dataPointManager.observeFanRunModeStatus(viewLifecycleOwner.lifecycleScope)
            }
        }

        menu.addSubMenu("Presets").apply {
            createMenuItem("Setup thermostat") { dataPointManager.setupThermostat() }
            createMenuItem("Set cooling") { dataPointManager.setCooling() }
            createMenuItem("Set auto") { dataPointManager.setAuto() }
            createMenuItem("Setup filter replacement method") { dataPointManager.setupFilterReplacementMethod() }
        }

        menu.addSubMenu("Thermostat Schedules").apply {
            createMenuItem("Observe all schedules") { scheduleManager.observeAllSchedules(viewScope) }
            createMenuItem("Request all schedules") { scheduleManager.requestAllSchedules() }
            createMenuItem("Setup debug schedule") { dataPointManager.setupDebugSchedule() }
        }

        menu.addSubMenu("Sensor Schedules").apply {
            createMenuItem("Request all schedules") { sensorManager.requestAllSchedules() }
            createMenuItem("Setup debug schedule") { dataPointManager.setupDebugSensorSchedule() }
        }

        menu.addSubMenu("Set thermostat mode").apply {
            // Items follow enum declaration order and use the constant names as titles, so
            // renaming a constant changes the menu text.
            ThermostatMode.values().forEach {
                createMenuItem(it.name) { dataPointManager.setThermostatMode(it) }
            }
        }

        // Only these two units get setpoint menus. For each unit, every setpoint type gets a
        // submenu holding one item per value in its range, so the item count is units × types ×
        // range size.
        listOf(TemperatureUnit.CELSIUS, TemperatureUnit.FAHRENHEIT).forEach { unit ->
            menu.addSubMenu("Set temperature - ${unit.short}").apply {
                TemperatureSetpointType.values().forEach { type ->
                    addSubMenu(type.name).apply {
                        // Each range value is wrapped as a Temperature in the same unit as the
                        // submenu, and its toString() becomes the item title.
                        getThermostatSetpointRange(type, unit)
                            .map { Temperature(it, unit) }
                            .forEach { temperature ->
                                createMenuItem(temperature.toString()) {
                                    dataPointManager.setTemperatureSetpoint(type, temperature)
                                }
                            }
                    }
                }
            }
        }

        menu.addSubMenu("Set fan mode").apply {
            FanMode.values().forEach {
                createMenuItem(it.name) { dataPointManager.setFanMode(it) }
            }
        }

        menu.addSubMenu("Set run mode").apply {
            // Only PERMANENT and SCHEDULE are offered here, rather than every ThermostatRunMode
            // value.
            listOf(ThermostatRunMode.PERMANENT, ThermostatRunMode.SCHEDULE).forEach {
                createMenuItem(it.name) { dataPointManager.setRunMode(it) }
            }
        }

        menu.addSubMenu("Set HVAC type").apply {
            HvacType.values().forEach {
                createMenuItem(it.name) { dataPointManager.setHvacType(it) }
            }
        }

        menu.addSubMenu("Set furnace type").apply {
            FurnaceType.values().forEach {
                createMenuItem(it.name) { dataPointManager.setFurnaceType(it) }
            }
        }

        // The aux furnace submenu offers the same FurnaceType values as the primary furnace
        // submenu.
        menu.addSubMenu("Set aux furnace type").apply {
            FurnaceType.values().forEach {
                createMenuItem(it.name) { dataPointManager.setAuxFurnaceType(it) }
            }
        }

        menu.addSubMenu("Set power line").apply {
            ThermostatPowerLine.values().forEach {
                createMenuItem(it.name) { dataPointManager.setPowerLine(it) }
            }
        }

        menu.addSubMenu("Set heat pump changeover mode").apply {
            ChangeoverMode.values().forEach {
                createMenuItem(it.name) { dataPointManager.setChangeoverMode(it) }
            }
        }

        menu.addSubMenu("Set temperature unit").apply {
            TemperatureUnit.values().forEach {
                createMenuItem(it.name) { dataPointManager.setTemperatureUnit(it) }
            }
        }

        menu.addSubMenu("Set min fan run time").apply {
            FanRunTime.values().forEach {
                // The label shows the raw dataPointValue followed by "minutes", while the action
                // passes the enum constant itself.
                createMenuItem("${it.dataPointValue} minutes") { dataPointManager.setMinFanRunTime(it) }
            }
        }

        menu.addSubMenu("Set early on").apply {
            // Each title's list position is the value sent, so "Enabled" sends 0 and "Disabled"
            // sends 1. Reordering these strings swaps what each item writes.
            listOf("Enabled", "Disabled").forEachIndexed { index, text ->
                createMenuItem(text) { dataPointManager.setEarlyOn(index) }
            }
        }

        menu.createMenuItem("Add external sensors") { addExternalSensors(item) }
        menu.createMenuItem("Remove external sensors") { removeExternalSensors(item) }
    }

}
