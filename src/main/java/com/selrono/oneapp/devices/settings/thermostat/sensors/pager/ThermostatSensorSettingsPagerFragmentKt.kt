package com.selrono.oneapp.devices.settings.thermostat.sensors.pager

/**
 * Separate indexes for the loading, device list and no-devices states.
 */
private const val LOADING_INDEX = 0
private const val DEVICES_INDEX = 1
private const val NO_DEVICES_INDEX = 2
