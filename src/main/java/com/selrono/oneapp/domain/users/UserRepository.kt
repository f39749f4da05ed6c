/*
 * Declares the account operations that the use cases rely on: a Flow of the current user,
 * access-token lookup, sign-up, sign-in with or without a verification code, password and email
 * changes, and listing bound voice assistants. Each suspend call returns a Result whose error side
 * is OneAppError.
 */
package com.selrono.oneapp.domain.users

import com.github.michaelbull.result.Result
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.voice.VoiceAssistant

import kotlinx.coroutines.flow.Flow

interface UserRepository {

    fun observeUser(): Flow<User>

    suspend fun accessToken(): Result<String, OneAppError>

    suspend fun getUser(): Result<User, OneAppError>

    suspend fun signIn(email: String, password: String): Result<User, OneAppError>

    suspend fun signOut(): Result<Unit, OneAppError>

    suspend fun signUp(email: String, password: String, name: String): Result<Unit, OneAppError>

    /**
     * Success carries an Int, which VerifyCredentialsUseCase passes back unchanged to its callers.
     */
    suspend fun verifyCredentials(email: String, password: String): Result<Int, OneAppError>

    /**
     * Email and password are passed again with the code, so nothing from an earlier signIn or
     * verifyCredentials call is needed here.
     */
    suspend fun signIn2FA(email: String, password: String, verificationCode: String): Result<User, OneAppError>

    suspend fun email2FACode(email: String): Result<Unit, OneAppError>

    suspend fun changePassword(old: String, newPassword: String): Result<Unit, OneAppError>

    suspend fun recoverPassword(email: String): Result<Unit, OneAppError>

    suspend fun changeUserFullName(newUserFullName: String): Result<Unit, OneAppError>

    suspend fun changeEmailSend2FACode(oldEmail: String, newEmail: String, password: String): Result<Unit, OneAppError>

    suspend fun changeEmailSignIn(oldEmail: String, newEmail: String, password: String, verificationCode: String): Result<User, OneAppError>

    suspend fun fetchBoundVoiceAssistants(): Result<List<VoiceAssistant>, OneAppError>
}
