/*
 * The two outcomes that onDoneClicked reports after a name change.
 */
package com.selrono.oneapp.users.edit

sealed class EditUserNameMessage {
    object SuccessfulUpdate : EditUserNameMessage()
    object UnknownError : EditUserNameMessage()
}
