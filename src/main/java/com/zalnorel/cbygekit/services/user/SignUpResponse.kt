/*
 * Serializable sign-up reply holding the email and a numeric status, as a Response subclass.
 */
package com.zalnorel.cbygekit.services.user

import com.zalnorel.cbygekit.foundation.http.Response
import kotlinx.serialization.Serializable

@Serializable
data class SignUpResponse(
    var email: String,
    var status: Int
) : Response()
