/*
 * Outcomes of location setup for the view to handle. Only success carries data, which is the
 * location id.
 */
package com.selrono.oneapp.location.setup

sealed class LocationSetupViewMessage {

    class LocationSetupSuccess(val locationId: String) : LocationSetupViewMessage()

    object UpdateLocationFailed : LocationSetupViewMessage()

    object CreateLocationFailed : LocationSetupViewMessage()

    object UserSignOutFailed : LocationSetupViewMessage()

    object UserSignedOut : LocationSetupViewMessage()
}
