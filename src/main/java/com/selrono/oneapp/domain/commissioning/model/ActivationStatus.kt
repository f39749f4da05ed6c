/*
 * Sealed set of activation states; Subscribed carries a device id string, and Error carries a
 * OneAppError reason.
 */
package com.selrono.oneapp.domain.commissioning.model

import com.selrono.oneapp.domain.OneAppError

sealed class ActivationStatus {
    object Idle : ActivationStatus()
    object Connecting : ActivationStatus()
    object Activated : ActivationStatus()
    data class Subscribed(val deviceId: String) : ActivationStatus()
    
    data class Error(val reason: OneAppError) : ActivationStatus()    
}
