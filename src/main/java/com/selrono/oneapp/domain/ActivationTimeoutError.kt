/*
 * Field-less OneAppError subclass; callers distinguish it only by its type.
 */
package com.selrono.oneapp.domain

class ActivationTimeoutError : OneAppError()
