/*
 * Declares the user identity and the sign-in, sign-out and update callbacks that a delegate
 * supplies on top of UserStateDelegate.
 */
package com.zalnorel.cbygekit.services.user

import com.zalnorel.cbygekit.foundation.http.UserStateDelegate

interface UserServiceDelegate : UserStateDelegate {
    val userId: String?
    val user: User?
    fun onSignedOut()
    fun onSignIn(user: User)
    fun onSignOut()
    fun onUserUpdate(user: User)
}
