package com.selrono.oneapp.domain

/**
 * OneAppError subtype without fields; only its class carries meaning.
 */
class WrongWifiPassword : OneAppError()
