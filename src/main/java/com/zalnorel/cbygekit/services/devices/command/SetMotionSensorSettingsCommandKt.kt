/*
 * Holds the unsigned byte codes for sensor types, setting types and enabled states, in a file
 * class whose JVM name is fixed.
 */
@file:JvmName("SetMotionSensorSettingsCommandKt")

package com.zalnorel.cbygekit.services.devices.command

internal val SENSOR_TYPE_PIR: UByte = 0x01u

internal val SENSOR_TYPE_AMBIENT_LIGHT: UByte = 0x02u

internal val SETTING_TYPE_PARAMETERS: UByte = 0x00u

internal val SETTING_TYPE_ENABLED_STATE: UByte = 0xFFu

internal val STATE_DISABLED: UByte = 0x00u

internal val STATE_ENABLED: UByte = 0x01u
