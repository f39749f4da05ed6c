package com.selrono.oneapp.domain

/**
 * Plain OneAppError subtype with null message and cause, carrying no data.
 */
class WrongDeviceActivationType : OneAppError()
