/*
 * Lists the one-off events the view model sends to the screen, with the successful sign-in
 * outcomes grouped under UserAuthenticated.
 */
package com.selrono.oneapp.account.twofactor

sealed class TwoFactorViewMessage {
    /**
     * The three subtypes match the location statuses that checkLocationStatus turns into messages.
     */
    sealed class UserAuthenticated: TwoFactorViewMessage() {
        object HasLocation: UserAuthenticated()
        object NeedsLocationSelection: UserAuthenticated()
        object NeedsLocationSetup: UserAuthenticated()
    }

    object SendVerificationEmailSuccessful: TwoFactorViewMessage()
    object SendVerificationEmailFailed: TwoFactorViewMessage()
    object VerificationFailed: TwoFactorViewMessage()
    object InvalidData: TwoFactorViewMessage()
    object UnknownError: TwoFactorViewMessage()
}
