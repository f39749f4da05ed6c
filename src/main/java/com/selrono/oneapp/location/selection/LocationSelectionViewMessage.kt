/*
 * Lists the fixed set of one-off outcomes, location update, sign-out and declining an invitation,
 * that the location selection screen reports.
 */
package com.selrono.oneapp.location.selection

sealed class LocationSelectionViewMessage {
    object LocationUpdated : LocationSelectionViewMessage()
    object LocationUpdateFailed : LocationSelectionViewMessage()
    object UserSignedOut : LocationSelectionViewMessage()
    object UserSignOutFailed : LocationSelectionViewMessage()
    object DeclineInvitationFailed : LocationSelectionViewMessage()
}
