package com.selrono.oneapp.domain

/**
 * OneAppError subtype with no payload; tell it apart by type checks.
 */
class UserNotFound : OneAppError()
