/*
 * Keeps the signed-in session for the HTTP layer. Tokens, the authorize key, the user id, the
 * email and the password live in a Keychain, while the current UserState lives in a
 * MutableStateFlow that callers observe. HttpController is built lazily around this object and
 * reads tokens and credentials through it. Sign-in and token refresh write back into the keychain.
 * A failed refresh, a completed sign-out and tearDown all reset the state to NoUser and drop the
 * stored auth info.
 */
package com.zalnorel.cbygekit.foundation.http

import android.content.Context

import com.zalnorel.cbygekit.foundation.storage.AuthInfo
import com.zalnorel.cbygekit.foundation.storage.Keychain
import com.zalnorel.cbygekit.services.user.RefreshTokenResponse
import com.zalnorel.cbygekit.services.user.SignInResponse
import com.zalnorel.cbygekit.services.user.User
import com.zalnorel.cbygekit.services.user.UserServiceDelegate
import com.zalnorel.cbygekit.services.user.UserState

import io.ktor.client.HttpClient

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class HttpManager(
    private val client: HttpClient,
    context: Context,
): AuthDelegate, UserServiceDelegate {

    private var keychain: Keychain = Keychain(context)

    /**
     * Created on first access and handed this manager as its auth delegate, so it reads tokens
     * from the same keychain.
     */
    internal val httpController: HttpController by lazy {
        HttpController(client, this)
    }

    fun tearDown() {
        userState.setState { UserState.NoUser }
        keychain.authInfo = null
    }

    override fun accessToken(): String? {
        return keychain.authInfo?.accessToken
    }

    override fun refreshToken(): String? {
        return  keychain.authInfo?.refreshToken
    }

    override fun authorizeKey(): String? {
        return keychain.authInfo?.authorize
    }

    override fun credentials(): Credentials? {
        // Null when nothing is stored, for example before sign-in or after a reset.
        val authInfo = keychain.authInfo ?: return null
        return Credentials(authInfo.email, authInfo.password)
    }

    override fun didFailToRefreshToken() {
        userState.setState { UserState.NoUser }
        keychain.authInfo = null
    }

    override fun didSignIn(response: SignInResponse, email: String, password: String) {
        keychain.authInfo = AuthInfo(
            accessToken = response.accessToken,
            refreshToken = response.refreshToken,
            authorize = response.authorize,
            userId = response.userId,
            email = email,
            password = password
        )
    }

    override fun didRefreshToken(response: RefreshTokenResponse) {
        // A refresh with no stored auth info is ignored. Otherwise only the two tokens change, and
        // the user id, authorize key and credentials are kept.
        val authInfo = keychain.authInfo ?: return

        keychain.authInfo = authInfo.copy(
            accessToken = response.accessToken,
            refreshToken = response.refreshToken,
        )
    }

    override val user: User?
        get() = userState.value.user

    override val userId: String?
        // A signed-in user wins over the stored auth info
        get() = if (user != null) user?.id else keychain.authInfo?.userId?.toString()

    override fun observeUserState(): Flow<UserState> {
        return userState
    }

    override fun onSignOut() {
        // Throws IllegalArgumentException if the current state carries no user, such as NoUser.
        userState.setState { UserState.SignOut(requireNotNull(it.user)) }
    }

    override fun onSignedOut() {
        userState.setState { UserState.NoUser }
        keychain.authInfo = null
    }

    override fun onSignIn(user: User) {
        userState.setState { UserState.SignIn(user) }
    }

    override fun onUserUpdate(user: User) {
        userState.setState { UserState.Update(user) }
    }

    private val userState: MutableStateFlow<UserState> =
        MutableStateFlow(UserState.NoUser)

    private inline fun MutableStateFlow<UserState>.setState(block: (UserState) -> (UserState)) {
        this.value = block(this.value)
    }
}
