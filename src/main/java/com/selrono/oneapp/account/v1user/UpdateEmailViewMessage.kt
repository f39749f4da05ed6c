/*
 * Outcomes of an email-change request that the view model sends to the screen.
 */
package com.selrono.oneapp.account.v1user

sealed class UpdateEmailViewMessage {
    data class VerificationCodeSent(val newEmail: String) : UpdateEmailViewMessage()
    object UserExists : UpdateEmailViewMessage()
    object UnknownError : UpdateEmailViewMessage()
}
