/*
 * Wraps the user service so that each account call returns a Result with domain errors. Service
 * successes go through the user or voice-skill mapper, and service errors go through the error
 * mapper. The class keeps no state beyond its injected collaborators. getUser reuses an already
 * fetched user before calling fetch. accessToken reports a missing or blank token as
 * UserNotAuthenticated without using the error mapper.
 */
package com.selrono.oneapp.data.users.ge

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import com.github.michaelbull.result.mapError
import com.github.michaelbull.result.runCatching
import com.selrono.oneapp.data.errors.GEErrorMapper
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.UserNotAuthenticated
import com.selrono.oneapp.domain.users.User
import com.selrono.oneapp.domain.voice.VoiceAssistant
import com.zalnorel.cbygekit.services.user.SignInCredentials
import com.zalnorel.cbygekit.services.user.SignInCredentials2FA
import com.zalnorel.cbygekit.services.user.SignUpCredentials
import com.zalnorel.cbygekit.services.user.UserService
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * Data source that directly interfaces with GE's C-by-GE Kit.
 */
@Singleton
class GEUserDataSource @Inject constructor(
    private val userService: UserService,
    private val userMapper: GEUserToUserMapper,
    private val boundVoiceSkillsMapper: GEBoundVoiceAssistantsMapper,
    private val errorMapper: GEErrorMapper
) {
    /**
     * The user mapper runs only on Ok and the error mapper only on Err. The other methods that
     * return a User follow the same chain.
     */
    suspend fun signIn(email: String, password: String): Result<User, OneAppError> =
        userService.signIn(SignInCredentials(email, password))
            .map { userMapper.map(it) }
            .mapError { errorMapper.map(it) }

    suspend fun signIn2FA(email: String, password: String, verificationCode: String): Result<User, OneAppError> =
        userService.signIn2FA(SignInCredentials2FA(email, password, verificationCode))
            .map { userMapper.map(it) }
            .mapError { errorMapper.map(it) }

    /**
     * Success carries Unit, so no user is mapped from a sign-up.
     */
    suspend fun signUp(email: String, password: String, name: String): Result<Unit, OneAppError> =
        userService.signUp(SignUpCredentials(email, password, name))
            .mapError { errorMapper.map(it) }

    suspend fun email2FACode(email: String): Result<Unit, OneAppError> =
        userService.email2FACode(email)
            .mapError { errorMapper.map(it) }

    /**
     * The service's signOut returns no Result, so runCatching turns any exception it throws into
     * an Err for the error mapper.
     */
    suspend fun signOut(): Result<Unit, OneAppError> = runCatching { userService.signOut() }
        .mapError { errorMapper.map(it) }

    /**
     * A non-null fetched user is mapped and returned as Ok without calling fetch. Only a null
     * falls through to fetch, and only that fetch's errors are mapped.
     */
    suspend fun getUser(): Result<User, OneAppError> = userService.fetchedUser()
        ?.let { Ok(userMapper.map(it)) }
        ?: userService.fetch()
            .map { userMapper.map(it) }
            .mapError { errorMapper.map(it) }

    suspend fun recoverPassword(email: String): Result<Unit, OneAppError> =
        userService.recoverPassword(email)
            .mapError { errorMapper.map(it) }

    suspend fun changePassword(old: String, newPassword: String): Result<Unit, OneAppError> =
        userService.changePassword(old, newPassword)
            .mapError { errorMapper.map(it) }

    /**
     * The Int success value is passed through as the service returns it; only the error side is
     * mapped.
     */
    suspend fun verifyCredentials(email: String, password: String): Result<Int, OneAppError> =
        userService.verifyCredentials(SignInCredentials(email, password))
            .mapError { errorMapper.map(it) }

    /**
     * The old email and the password form the credentials, and the new email is passed separately.
     */
    suspend fun changeEmailSend2FACode(oldEmail: String, newEmail: String, password: String): Result<Unit, OneAppError> =
        userService.changeEmailSend2FACode(SignInCredentials(oldEmail, password), newEmail)
            .mapError { errorMapper.map(it) }

    suspend fun changeEmailSignIn(oldEmail: String, newEmail: String, password: String, verificationCode: String): Result<User, OneAppError> =
        userService.changeEmailSignIn(SignInCredentials(oldEmail, password), newEmail, verificationCode)
            .map { userMapper.map(it) }
            .mapError { errorMapper.map(it) }

    suspend fun changeUserFullName(newUserFullName: String): Result<Unit, OneAppError> =
        userService.changeName(newUserFullName)
            .mapError { errorMapper.map(it) }

    /**
     * catch only sees failures from the service flow above it and rethrows them as the mapped
     * OneAppError, so collectors get domain errors. Exceptions thrown by userMapper below it are
     * not remapped. While no user is signed in nothing is emitted.
     */
    fun observeUser(): Flow<User> = userService.observeUser()
        .catch { throw errorMapper.map(it) }
        .filterNotNull()
        .map { user -> userMapper.map(user) }

    /**
     * This call does not suspend. A null, empty or whitespace-only token becomes
     * Err(UserNotAuthenticated); for example, a token of two spaces fails isNotBlank and falls
     * through to Err.
     */
    fun accessToken(): Result<String, OneAppError> = userService
        .accessToken()
        ?.takeIf { it.isNotBlank() }
        ?.let { Ok(it) }
        ?: Err(UserNotAuthenticated())

    /**
     * An Ok with an empty list means neither skill flag was set.
     */
    suspend fun fetchBoundVoiceAssistants(): Result<List<VoiceAssistant>, OneAppError> = userService.getBoundVoiceSkills()
        .map { skills -> boundVoiceSkillsMapper.map(skills) }
        .mapError { errorMapper.map(it) }
}
