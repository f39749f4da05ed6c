package com.selrono.oneapp.devices.settings.humidity

/**
 * Opacity runs from 0 to 1, so 0.4 shows disabled views at 40 percent.
 */
private const val DISABLED_STATE_OPACITY = 0.4F
