/*
 * Lists the two one-off outcomes the rename screen reports: success or failure.
 */
package com.selrono.oneapp.home.edit.name

sealed class EditHomeNameMessage {
    object SuccessfulUpdate : EditHomeNameMessage()
    object UnknownError : EditHomeNameMessage()
}
