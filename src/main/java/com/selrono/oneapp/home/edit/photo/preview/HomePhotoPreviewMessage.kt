/*
 * One-off events sent to the screen: failure or successful update.
 */
package com.selrono.oneapp.home.edit.photo.preview

sealed class HomePhotoPreviewMessage {
    object UnknownError : HomePhotoPreviewMessage()
    object SuccessfulUpdate : HomePhotoPreviewMessage()
}
