/*
 * Holds the account fields that UserRepository returns from getUser, signIn and observeUser.
 */
package com.selrono.oneapp.domain.users

data class User(
    val id: String,
    val email: String,
    val name: String,
    val isVerified: Boolean
    )
