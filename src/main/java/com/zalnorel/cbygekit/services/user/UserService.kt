/*
 * Declares the account contract: synchronous accessors for the current user and access token,
 * Flows that emit user and UserState changes, and suspend operations that return failures as a
 * GEError inside a Result. Sign-in, two-factor and email-change calls give a User on success,
 * while most other mutations give Unit.
 */
package com.zalnorel.cbygekit.services.user

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.product.Color
import com.github.michaelbull.result.Result
import kotlinx.coroutines.flow.Flow

interface UserService {
    fun fetchedUser(): User?
    fun accessToken(): String?
    fun observeUser(): Flow<User?>
    fun observeUserState(): Flow<UserState>

    /**
     * Checks credentials without producing a User; success carries only an Int.
     */
    suspend fun verifyCredentials(credentials: SignInCredentials): Result<Int, GEError>
    suspend fun signIn(credentials: SignInCredentials): Result<User, GEError>
    suspend fun signIn2FA(credentials: SignInCredentials2FA): Result<User, GEError>
    /**
     * Neither suspends nor returns a Result, so callers get no failure signal.
     */
    fun signOut()
    suspend fun signUp(credentials: SignUpCredentials): Result<Unit, GEError>
    suspend fun changeName(name: String): Result<Unit, GEError>
    suspend fun changePassword(old: String, newPassword: String): Result<Unit, GEError>
    suspend fun recoverPassword(email: String): Result<Unit, GEError>
    suspend fun sendActivationEmail(email: String): Result<Unit, GEError>
    suspend fun email2FACode(email: String): Result<Unit, GEError>
    suspend fun fetch(): Result<User, GEError>

    /**
     * First of a two-step email change; changeEmailSignIn repeats the same arguments plus the
     * verification code and yields the updated User.
     */
    suspend fun changeEmailSend2FACode(credentials: SignInCredentials, newEmail: String): Result<Unit, GEError>
    suspend fun changeEmailSignIn(credentials: SignInCredentials, newEmail: String, verifyCode: String): Result<User, GEError>

    suspend fun fetchFavoriteColors(): Result<List<Color>, GEError>

    /**
     * Adding and removing both return a color list rather than Unit.
     */
    suspend fun addFavoriteColor(geColor: Color): Result<List<Color>, GEError>

    suspend fun removeFavoriteColor(geColor: Color): Result<List<Color>, GEError>

    suspend fun fetchUserExtendedProperties(): Result<UserProperties, GEError>

    @Deprecated("Remove. NOOP")
    suspend fun setPrimaryMesh(meshMac: String): Result<Unit, GEError>

    suspend fun getBoundVoiceSkills(): Result<BoundVoiceSkills, GEError>
}
