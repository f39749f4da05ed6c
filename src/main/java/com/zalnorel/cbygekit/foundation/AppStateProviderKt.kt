/*
 * with returns the receiver itself when isLoggedIn already matches; isUserActive throws
 * IllegalArgumentException if isLoggedIn is null.
 */
@file:JvmName("AppStateProviderKt")

package com.zalnorel.cbygekit.foundation

fun AppState.with(isLoggedIn: Boolean): AppState =
    if (isLoggedIn != this.isLoggedIn) {
        copy(isLoggedIn = isLoggedIn)
    } else {
        this
    }

fun AppState.isUserActive(): Boolean {
    require(isLoggedIn != null)
    return isActive && isLoggedIn != false
}
