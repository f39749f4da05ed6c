/*
 * Classifies a DeviceId as the main node (element 0) or an element (positive id).
 */
@file:JvmName("DeviceIdKt")

package com.zalnorel.cbygekit.services.devices.model

val DeviceId.isMainDevice: Boolean get() = elementId == 0

/**
 * A negative elementId makes both this and isMainDevice false.
 */
val DeviceId.isElement: Boolean get() = elementId > 0
