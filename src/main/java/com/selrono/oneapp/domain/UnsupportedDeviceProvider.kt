package com.selrono.oneapp.domain

/**
 * OneAppError subtype without fields, message or cause; matched by class alone.
 */
class UnsupportedDeviceProvider : OneAppError()
