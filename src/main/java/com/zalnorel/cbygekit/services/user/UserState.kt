/*
 * Models user states. NoUser carries no user, while SignIn, SignOut and Update each carry a
 * non-null user.
 */
package com.zalnorel.cbygekit.services.user

sealed class UserState {
    abstract val user: User?

    object NoUser : UserState() {
        override val user: User? = null
    }
    data class SignIn(override val user: User) : UserState()
    data class SignOut(override val user: User) : UserState()
    data class Update(override val user: User) : UserState()
}
