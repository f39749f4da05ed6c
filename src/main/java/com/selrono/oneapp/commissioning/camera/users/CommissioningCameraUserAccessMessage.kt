/*
 * One-off results of revoking a location user, handled by the fragment.
 */
package com.selrono.oneapp.commissioning.camera.users

sealed class CommissioningCameraUserAccessMessage {
    object RevokedSuccessfully : CommissioningCameraUserAccessMessage()
    object FailedToRevoke : CommissioningCameraUserAccessMessage()
}
