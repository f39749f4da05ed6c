/*
 * Wraps another UserRepository, injected under the Routing qualifier, and forwards every call to
 * it while writing debug lines through Timber. Each suspend method logs its name and arguments,
 * awaits the delegate, logs the returned Result, and hands back that same Result, so callers get
 * the same values with or without this wrapper. Passwords and verification codes are replaced by
 * asterisks before logging, and the access token is cut down to its tail. observeUser is the only
 * non-suspend method; it returns the delegate's flow passed through the log extension.
 */
package com.selrono.oneapp.data.users

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.di.Routing
import com.selrono.oneapp.data.extensions.log
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.users.User
import com.selrono.oneapp.domain.users.UserRepository
import com.selrono.oneapp.domain.voice.VoiceAssistant
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

/**
 * An implementation of [UserRepository] that passes through all requests to the given [UserRepository] and
 * logs all calls and their results with [Timber]
 */
class LoggingUserRepository @Inject constructor(
    @Routing private val userRepository: UserRepository
) : UserRepository {

    override suspend fun getUser(): Result<User, OneAppError> {
        Timber.d("getUser")
        // The second log line runs only when the delegate returns; if the delegate throws, the
        // exception passes straight through and no result line is written.
        val result = userRepository.getUser()
        Timber.d("getUser: $result")

        return result
    }

    override suspend fun signUp(email: String, password: String, name: String): Result<Unit, OneAppError> {
        // password.map { '*' } turns each character into '*' and yields a List<Char>, so a
        // password "abc" is logged as [*, *, *]; the same pattern hides every secret further down.
        Timber.d("signUp: email = $email, password = ${password.map { '*' }}, name = $name")
        val result = userRepository.signUp(email, password, name)
        Timber.d("signUp: $result")

        return result
    }

    override suspend fun signIn(email: String, password: String): Result<User, OneAppError> {
        Timber.d("signIn: email = $email, password = ${password.map { '*' }}")
        val result = userRepository.signIn(email, password)
        Timber.d("signIn: $result")

        return result
    }

    override suspend fun signIn2FA(
        email: String,
        password: String,
        verificationCode: String
    ): Result<User, OneAppError> {
        // The email stays readable, while both the password and the verification code are shown
        // only as asterisks.
        Timber.d(
            "signIn2FA: email = $email, password = ${password.map { '*' }}, " +
                "verificationCode = ${verificationCode.map { '*' }}"
        )
        val result = userRepository.signIn2FA(email, password, verificationCode)
        Timber.d("signIn2FA: $result")

        return result
    }

    override suspend fun email2FACode(email: String): Result<Unit, OneAppError> {
        Timber.d("email2FACode: email = $email")
        val result = userRepository.email2FACode(email)
        Timber.d("email2FACode: $result")

        return result
    }

    override suspend fun signOut(): Result<Unit, OneAppError> {
        Timber.d("signOut")
        val result = userRepository.signOut()
        Timber.d("signOut: $result")

        return result
    }

    override suspend fun changePassword(old: String, newPassword: String): Result<Unit, OneAppError> {
        Timber.d("changePassword: old = ${old.map { '*' }}, new = ${newPassword.map { '*' }}")
        val result = userRepository.changePassword(old, newPassword)
        Timber.d("changePassword: $result")

        return result
    }

    override suspend fun recoverPassword(email: String): Result<Unit, OneAppError> {
        Timber.d("recoverPassword: email = $email")
        val result = userRepository.recoverPassword(email)
        Timber.d("recoverPassword: $result")

        return result
    }

    override suspend fun verifyCredentials(email: String, password: String): Result<Int, OneAppError> {
        Timber.d("verifyCredentials: email = $email, password = ${password.map { '*' }}")
        val result = userRepository.verifyCredentials(email, password)
        Timber.d("verifyCredentials: $result")

        return result
    }

    override suspend fun changeUserFullName(newUserFullName: String): Result<Unit, OneAppError> {
        Timber.d("changeUserFullName: newUserFullName = $newUserFullName")
        val result = userRepository.changeUserFullName(newUserFullName)
        Timber.d("changeUserFullName: $result")

        return result
    }

    override suspend fun changeEmailSend2FACode(
        oldEmail: String,
        newEmail: String,
        password: String
    ): Result<Unit, OneAppError> {
        Timber.d(
            "changeEmailSend2FACode: oldEmail = $oldEmail, " +
                "newEmail = $newEmail, password = ${password.map { '*' }}"
        )
        val result = userRepository.changeEmailSend2FACode(oldEmail, newEmail, password)
        // The result line uses the label changeSend2FACode rather than the method name, so log
        // searches for this call's result need that text.
        Timber.d("changeSend2FACode: $result")

        return result
    }

    override suspend fun changeEmailSignIn(
        oldEmail: String,
        newEmail: String,
        password: String,
        verificationCode: String
    ): Result<User, OneAppError> {
        // trimIndent drops the blank first and last lines and the shared indentation of the raw
        // string, leaving a single log line.
        Timber.d(
            """
            changeEmailSignIn: oldEmail = $oldEmail, newEmail = $newEmail, password = ${password.map { '*' }} code = ${verificationCode.map { '*' }}
            """.trimIndent()
        )
        val result = userRepository.changeEmailSignIn(oldEmail, newEmail, password, verificationCode)
        Timber.d("changeEmailSignIn: $result")

        return result
    }

    override fun observeUser(): Flow<User> {
        // This line is written when observeUser is called, not when the flow is collected, and the
        // returned flow may be collected later or more than once.
        Timber.d("observeUser")
        val flow = userRepository.observeUser().log("LoggingUserRepository: observeUser")

        return flow
    }

    override suspend fun accessToken(): Result<String, OneAppError> {
        Timber.d("accessToken")
        val result = userRepository.accessToken()
        // Only the last characters of the token are logged
        val masked = when (result) {
            is Ok -> Ok(result.value.takeLast(4))
            is Err -> result
        }
        // Only the masked copy is logged, while the unmasked result is returned below, so callers
        // still get the full token; for "abc123", takeLast(4) logs "c123", and a token shorter
        // than four characters is logged whole.
        Timber.d("accessToken: $masked")

        return result
    }

    override suspend fun fetchBoundVoiceAssistants(): Result<List<VoiceAssistant>, OneAppError> {
        // Both log lines for this call use the label getBoundVoiceSkills, and the whole list in an
        // Ok result is logged.
        Timber.d("getBoundVoiceSkills")
        val result = userRepository.fetchBoundVoiceAssistants()
        val bound = when (result) {
            is Ok -> Ok(result.value)
            is Err -> result
        }
        Timber.d("getBoundVoiceSkills: $bound")
        return result
    }
}
