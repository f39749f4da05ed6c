/*
 * A closed set of three singleton outcomes for the change-password view, so a when over them can
 * be exhaustive.
 */
package com.selrono.oneapp.account.changepassword

sealed class ChangePasswordViewMessage {
    object InvalidPassword: ChangePasswordViewMessage()
    object UnknownError: ChangePasswordViewMessage()
    object PasswordChanged: ChangePasswordViewMessage()
}
