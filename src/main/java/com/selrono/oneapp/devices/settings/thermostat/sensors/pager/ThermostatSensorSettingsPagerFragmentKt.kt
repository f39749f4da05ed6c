/*
 * Fixed indices 0, 1 and 2 for the loading, devices and no-devices cases.
 */
package com.selrono.oneapp.devices.settings.thermostat.sensors.pager

internal const val LOADING_INDEX = 0
internal const val DEVICES_INDEX = 1
internal const val NO_DEVICES_INDEX = 2
