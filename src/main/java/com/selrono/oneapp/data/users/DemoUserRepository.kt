/*
 * An in-memory UserRepository that answers every call with Ok and never checks its arguments. One
 * user, seeded from DemoData, lives in a MutableStateFlow. getUser, signIn and signIn2FA read that
 * user, and observeUser exposes the same flow. Only changeUserFullName and changeEmailSignIn
 * change the user, so collectors of observeUser see those edits. A few calls suspend for a fixed
 * time before returning.
 */
package com.selrono.oneapp.data.users

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.demo.DemoData
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.users.User
import com.selrono.oneapp.domain.users.UserRepository
import com.selrono.oneapp.domain.voice.VoiceAssistant
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

@Singleton
class DemoUserRepository @Inject constructor() : UserRepository {

    /**
     * This is the only state in the class, and every read of the user goes through it.
     */
    private val demoUser = MutableStateFlow(DemoData.Users.USER)

    override suspend fun getUser(): Result<User, OneAppError> {
        return Ok(demoUser.value)
    }

    /**
     * Nothing is stored here, so a later signIn still returns the seeded user whatever email and
     * name were passed.
     */
    override suspend fun signUp(email: String, password: String, name: String): Result<Unit, OneAppError> {
        return Ok(Unit)
    }

    override suspend fun signIn(email: String, password: String): Result<User, OneAppError> {
        return Ok(demoUser.value)
    }

    override suspend fun signIn2FA(email: String, password: String, verificationCode: String):Result<User, OneAppError> {
        return Ok(demoUser.value)
    }

    override suspend fun email2FACode(email: String): Result<Unit, OneAppError> {
        // Suspends for one second, then succeeds; no code is produced.
        delay(1000)
        return Ok(Unit)
    }

    override suspend fun signOut(): Result<Unit, OneAppError> {
        return Ok(Unit)
    }

    override suspend fun changePassword(old: String, new: String): Result<Unit, OneAppError> {
        return Ok(Unit)
    }

    override suspend fun recoverPassword(email: String): Result<Unit, OneAppError> {
        return Ok(Unit)
    }

    /**
     * Returns 2 for any email and password.
     */
    override suspend fun verifyCredentials(email: String, password: String): Result<Int, OneAppError> {
        return Ok(2)
    }

    override suspend fun changeUserFullName(newUserFullName: String): Result<Unit, OneAppError> {
        delay(200)
        // copy keeps every other field, and assigning value makes the StateFlow emit. For example,
        // renaming the user from "A" to "B" pushes the updated User to observeUser collectors,
        // while assigning an equal value emits nothing.
        demoUser.value = demoUser.value.copy(name = newUserFullName)
        return Ok(Unit)
    }

    /**
     * Returns the same flow upcast to Flow, so callers can collect it but not assign it.
     */
    override fun observeUser(): Flow<User> {
        return demoUser
    }

    override suspend fun changeEmailSend2FACode(oldEmail: String, newEmail: String, password: String): Result<Unit, OneAppError>{
        return Ok(Unit)
    }

    override suspend fun changeEmailSignIn(oldEmail: String, newEmail: String, password: String, verificationCode: String): Result<User, OneAppError>{
        delay(1000)
        // Only the email changes; oldEmail, password and verificationCode are ignored, and the
        // returned User is the updated one.
        demoUser.value = demoUser.value.copy(email = newEmail)
        return Ok(demoUser.value)
    }

    /**
     * Always the same fixed string.
     */
    override suspend fun accessToken(): Result<String, OneAppError> = Ok("access token")

    override suspend fun fetchBoundVoiceAssistants(): Result<List<VoiceAssistant>, OneAppError> {
        // Always reports exactly one bound assistant.
        return Ok(listOf(VoiceAssistant.GoogleAssistant))
    }
}
