/*
 * Closed set of one-off results the photo edit screen reports.
 */
package com.selrono.oneapp.home.edit.photo

sealed class EditHomePhotoMessage {
    object SuccessfulUpdate : EditHomePhotoMessage()
    object UnknownError : EditHomePhotoMessage()
}
