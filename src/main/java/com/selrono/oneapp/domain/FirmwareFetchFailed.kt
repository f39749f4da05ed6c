/*
 * OneAppError subclass without fields, distinguished only through type checks.
 */
package com.selrono.oneapp.domain

class FirmwareFetchFailed : OneAppError()
