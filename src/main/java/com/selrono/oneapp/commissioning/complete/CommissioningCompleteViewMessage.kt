/*
 * Sealed one-off outcomes the fragment maps to navigation, so its when needs no else.
 */
package com.selrono.oneapp.commissioning.complete

sealed class CommissioningCompleteViewMessage {
    object HasVoiceCompatibleDevices: CommissioningCompleteViewMessage()
    object SetupComplete: CommissioningCompleteViewMessage()
}
