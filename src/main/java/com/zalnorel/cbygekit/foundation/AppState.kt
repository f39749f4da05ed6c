/*
 * Snapshot of app flags; isLoggedIn defaults to null, which isUserActive rejects.
 */
package com.zalnorel.cbygekit.foundation

data class AppState(
    val isActive: Boolean,
    val isLocationPermissionGranted: Boolean,
    val isLoggedIn: Boolean? = null
)
