package com.selrono.oneapp.domain

/**
 * Keeps the ClassCastException as a data property, not as the Throwable cause, so getCause returns
 * null.
 */
data class WrongSettingType(val reason: ClassCastException) : OneAppError()
