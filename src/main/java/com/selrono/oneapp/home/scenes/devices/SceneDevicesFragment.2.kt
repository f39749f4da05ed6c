package com.selrono.oneapp.home.scenes.devices

import com.selrono.oneapp.domain.devices.model.FanSpeed

/**
 * Internal rather than private, so other files in this module can read it.
 */
internal val DEFAULT_TOGGLE_ON_FAN_SPEED = FanSpeed.SPEED_100
private const val DEFAULT_TOGGLE_ON_BRIGHTNESS = 100
private const val LIGHT_CONTROL_REQUEST_KEY = "scene_light_control_request"
