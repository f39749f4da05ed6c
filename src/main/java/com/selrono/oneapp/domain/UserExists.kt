package com.selrono.oneapp.domain

/**
 * Plain OneAppError subtype; two instances are never equal to each other.
 */
class UserExists : OneAppError()
