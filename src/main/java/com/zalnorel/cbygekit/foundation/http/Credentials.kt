package com.zalnorel.cbygekit.foundation.http

/**
 * The stored sign-in e-mail and password.
 */
data class Credentials(val email: String, val password: String)
