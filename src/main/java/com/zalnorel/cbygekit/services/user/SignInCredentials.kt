package com.zalnorel.cbygekit.services.user

/**
 * The e-mail and password a user signs in with.
 */
data class SignInCredentials(val email: String, val password: String)
