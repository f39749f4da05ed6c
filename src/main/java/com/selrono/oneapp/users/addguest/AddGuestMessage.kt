/*
 * Outcomes of a guest invite attempt: unknown failure, existing user, or success with the invited
 * email.
 */
package com.selrono.oneapp.users.addguest

sealed class AddGuestMessage {
    object UnknownError : AddGuestMessage()
    object GuestExistsError : AddGuestMessage()
    data class InviteSuccess(val email: String) : AddGuestMessage()
}
