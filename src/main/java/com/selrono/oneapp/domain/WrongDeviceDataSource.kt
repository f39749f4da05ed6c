package com.selrono.oneapp.domain

/**
 * Field-less OneAppError subtype; equality is by reference, not by value.
 */
class WrongDeviceDataSource : OneAppError()
