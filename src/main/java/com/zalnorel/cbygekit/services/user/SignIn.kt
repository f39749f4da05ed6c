/*
 * Common shape for sign-in requests that carry an email and a password.
 */
package com.zalnorel.cbygekit.services.user

import com.zalnorel.cbygekit.foundation.http.Request

sealed interface SignIn : Request {
    val email: String
    val password: String
}
