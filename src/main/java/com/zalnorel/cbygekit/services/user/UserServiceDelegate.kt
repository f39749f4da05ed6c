package com.zalnorel.cbygekit.services.user

import com.zalnorel.cbygekit.foundation.http.UserStateDelegate

interface UserServiceDelegate : UserStateDelegate {
    /**
     * Overrides UserStateDelegate's userId, so implementers supply one value for both interfaces.
     */
    override val userId: String?
    val user: User?
    fun onSignedOut()
    fun onSignIn(user: User)
    fun onSignOut()
    fun onUserUpdate(user: User)
}
