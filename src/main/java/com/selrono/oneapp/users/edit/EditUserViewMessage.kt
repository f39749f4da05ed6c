/*
 * One-off events for the user editing screen: sign-out outcomes and image upload failure.
 */
package com.selrono.oneapp.users.edit

sealed class EditUserViewMessage {
    object UserSignedOut : EditUserViewMessage()
    object UserSignOutFailed : EditUserViewMessage()
    object ImageUploadFailed : EditUserViewMessage()
}
