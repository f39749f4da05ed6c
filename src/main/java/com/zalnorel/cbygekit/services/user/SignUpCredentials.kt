package com.zalnorel.cbygekit.services.user

/**
 * The e-mail, password and display name of a new account.
 */
data class SignUpCredentials(val email: String, val password: String, val name: String)
