/*
 * Plain holder for an email, a password and a verification code, with no serialization
 * annotations.
 */
package com.zalnorel.cbygekit.services.user

class SignInCredentials2FA(val email: String,
                           val password: String,
                           val verifyCode: String
)
