package com.selrono.tuyasdk.device.mappers

import com.selrono.oneapp.domain.devices.model.Component

/**
 * One shared instance whose empty set means no settings are restricted.
 */
private val NO_RESTRICTIONS = Component.SettingsRestrictions(emptySet())
