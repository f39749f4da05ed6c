/*
 * Outcomes of a sign-in attempt that the login view model sends out.
 */
package com.selrono.oneapp.account.login

sealed class LoginViewMessage {
    object InvalidPassword : LoginViewMessage()
    object UnknownError : LoginViewMessage()

    data class UserCredentialsVerified(val version: Int): LoginViewMessage()
}
