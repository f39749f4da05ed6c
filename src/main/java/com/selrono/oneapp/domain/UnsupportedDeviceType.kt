package com.selrono.oneapp.domain

/**
 * Data-class error keeping name as a property only; the Throwable message stays null, and equality
 * compares name.
 */
data class UnsupportedDeviceType(val name: String) : OneAppError()
