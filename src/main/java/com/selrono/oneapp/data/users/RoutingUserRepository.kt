/*
 * Implements UserRepository by handing each call to one of two injected UserRepository instances,
 * the one qualified @Demo or the one qualified @Real, and leaves the choice to the injected
 * DemoRepositoryImpl. Every suspend member passes both repositories, demo first, to getSource,
 * together with a lambda that repeats the same call. observeUser, the only member returning a
 * Flow, goes through switchSource instead. No state is kept here, so each call is routed on its
 * own.
 */
package com.selrono.oneapp.data.users

import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.demo.DemoRepositoryImpl
import com.selrono.oneapp.data.di.Demo
import com.selrono.oneapp.data.di.Real
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.users.User
import com.selrono.oneapp.domain.users.UserRepository
import com.selrono.oneapp.domain.voice.VoiceAssistant
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Forwards every call to either the demo or the real repository, as chosen by [router].
 */
class RoutingUserRepository @Inject constructor(
    @Real
    private val real: UserRepository,
    @Demo
    private val demo: UserRepository,
    private val router: DemoRepositoryImpl
) : UserRepository {

    override suspend fun getUser(): Result<User, OneAppError> =
        router.getSource(demo, real) { getUser() }

    /**
     * All three parameters are Strings, so they must be forwarded in the interface's order,
     * because a swap would still compile.
     */
    override suspend fun signUp(
        email: String,
        password: String,
        name: String
    ): Result<Unit, OneAppError> =
        router.getSource(demo, real) { signUp(email, password, name) }

    override suspend fun signIn(email: String, password: String): Result<User, OneAppError> =
        router.getSource(demo, real) { signIn(email, password) }

    override suspend fun signIn2FA(
        email: String,
        password: String,
        verificationCode: String
    ): Result<User, OneAppError> =
        router.getSource(demo, real) { signIn2FA(email, password, verificationCode) }

    override suspend fun email2FACode(email: String): Result<Unit, OneAppError> =
        router.getSource(demo, real) { email2FACode(email) }

    override suspend fun signOut(): Result<Unit, OneAppError> =
        router.getSource(demo, real) { signOut() }

    /**
     * old and new are both Strings, so reversing them here would compile but would pass the
     * arguments in the wrong order.
     */
    override suspend fun changePassword(
        old: String,
        new: String
    ): Result<Unit, OneAppError> =
        router.getSource(demo, real) { changePassword(old, new) }

    override suspend fun recoverPassword(email: String): Result<Unit, OneAppError> =
        router.getSource(demo, real) { recoverPassword(email) }

    /**
     * The Int result is passed back as getSource returns it, and this class gives it no meaning of
     * its own.
     */
    override suspend fun verifyCredentials(
        email: String,
        password: String
    ): Result<Int, OneAppError> =
        router.getSource(demo, real) { verifyCredentials(email, password) }

    override suspend fun changeUserFullName(newUserFullName: String): Result<Unit, OneAppError> =
        router.getSource(demo, real) { changeUserFullName(newUserFullName) }

    /**
     * This is the only non-suspend member, so it returns a Flow at once and uses switchSource,
     * which takes the same demo-then-real order as getSource.
     */
    override fun observeUser(): Flow<User> =
        router.switchSource(demo, real) { observeUser() }

    override suspend fun changeEmailSend2FACode(
        oldEmail: String,
        newEmail: String,
        password: String
    ): Result<Unit, OneAppError> =
        router.getSource(demo, real) { changeEmailSend2FACode(oldEmail, newEmail, password) }

    /**
     * oldEmail and newEmail share a type, so the positional order below must match the interface
     * exactly.
     */
    override suspend fun changeEmailSignIn(
        oldEmail: String,
        newEmail: String,
        password: String,
        verificationCode: String
    ): Result<User, OneAppError> =
        router.getSource(demo, real) {
            changeEmailSignIn(oldEmail, newEmail, password, verificationCode)
        }

    override suspend fun accessToken(): Result<String, OneAppError> =
        router.getSource(demo, real) { accessToken() }

    override suspend fun fetchBoundVoiceAssistants(): Result<List<VoiceAssistant>, OneAppError> =
        router.getSource(demo, real) { fetchBoundVoiceAssistants() }
}
