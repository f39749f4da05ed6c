/*
 * Passes a nullable cause up as the Throwable cause; the message stays null.
 */
package com.selrono.oneapp.domain

class RemoteConfigSettingsFetchFailed(cause: Throwable?) : OneAppError(cause = cause)
