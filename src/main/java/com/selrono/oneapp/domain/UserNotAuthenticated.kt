package com.selrono.oneapp.domain

/**
 * Field-less OneAppError subtype; both message and cause default to null.
 */
class UserNotAuthenticated : OneAppError()
