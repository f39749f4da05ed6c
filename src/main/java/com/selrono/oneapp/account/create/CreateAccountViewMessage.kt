/*
 * One-off outcomes of a sign-up attempt, which the view model sends to the screen.
 */
package com.selrono.oneapp.account.create

sealed class CreateAccountViewMessage {
    object UserCreated: CreateAccountViewMessage()
    object UserExists: CreateAccountViewMessage()
    object UnknownError: CreateAccountViewMessage()
}
