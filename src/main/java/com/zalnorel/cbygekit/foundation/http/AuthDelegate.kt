/*
 * Declares callbacks for reading stored tokens, credentials and an authorize key, each possibly
 * null, and for reporting sign-in, token refresh and refresh failure.
 */
package com.zalnorel.cbygekit.foundation.http

import com.zalnorel.cbygekit.services.user.RefreshTokenResponse
import com.zalnorel.cbygekit.services.user.SignInResponse

internal interface AuthDelegate {
    fun accessToken(): String?

    fun refreshToken(): String?

    fun credentials(): Credentials?

    fun didSignIn(response: SignInResponse, email: String, password: String)

    fun didRefreshToken(response: RefreshTokenResponse)

    fun didFailToRefreshToken()

    fun authorizeKey(): String?
}
