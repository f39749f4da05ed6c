/*
 * A UserRepository that forwards each call to GEUserDataSource with the same arguments. It hands
 * back that source's Result or Flow as is, so any OneAppError comes from the data source and not
 * from this class. The only call that chains two steps is changePassword, which signs out after a
 * successful password change. Every method is a single expression, and the class keeps no state of
 * its own, so user data and session handling live in the data source.
 */
package com.selrono.oneapp.data.users

import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.locations.LocationService
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.flatMap
import com.selrono.oneapp.data.errors.GEErrorMapper
import com.selrono.oneapp.data.users.ge.GEUserDataSource
import com.selrono.oneapp.data.users.tuya.TuyaUserDataSource
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.users.User
import com.selrono.oneapp.domain.users.UserRepository
import com.selrono.oneapp.domain.voice.VoiceAssistant
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class RealUserRepository @Inject constructor(
    private val geDataSource: GEUserDataSource,
    private val tuyaUserDataSource: TuyaUserDataSource,
    private val deviceService: DeviceService,
    private val locationService: LocationService,
    private val geErrorMapper: GEErrorMapper,
) : UserRepository {

    override suspend fun getUser(): Result<User, OneAppError> = geDataSource.getUser()

    override suspend fun signUp(email: String, password: String, name: String): Result<Unit, OneAppError>
        = geDataSource.signUp(email, password, name)

    override suspend fun signIn(email: String, password: String): Result<User, OneAppError> =
        geDataSource.signIn(email, password)

    /**
     * The verification code goes to the data source beside the credentials, and its User or error
     * comes back unchanged.
     */
    override suspend fun signIn2FA(email: String, password: String, verificationCode: String): Result<User, OneAppError> =
        geDataSource.signIn2FA(email, password, verificationCode)

    override suspend fun email2FACode(email: String): Result<Unit, OneAppError> =
        geDataSource.email2FACode(email)

    /**
     * Besides direct callers, changePassword also reaches the data source's sign-out through this
     * method after a successful change.
     */
    override suspend fun signOut(): Result<Unit, OneAppError> = geDataSource.signOut()

    /**
     * flatMap runs signOut only when the change returns Ok. If the change fails, its error is
     * returned and signOut is not called. If the change succeeds but signOut fails, the caller
     * gets signOut's error even though the password has already changed.
     */
    override suspend fun changePassword(old: String, new: String): Result<Unit, OneAppError> =
        geDataSource.changePassword(old, new)
            .flatMap { signOut() }

    override suspend fun recoverPassword(email: String): Result<Unit, OneAppError> =
        geDataSource.recoverPassword(email)

    /**
     * The Int result is passed through exactly as the data source returns it.
     */
    override suspend fun verifyCredentials(email: String, password: String): Result<Int, OneAppError> =
        geDataSource.verifyCredentials(email, password)

    override suspend fun changeUserFullName(newUserFullName: String): Result<Unit, OneAppError> =
        geDataSource.changeUserFullName(newUserFullName)

    override suspend fun changeEmailSend2FACode(oldEmail: String, newEmail: String, password: String): Result<Unit, OneAppError> =
        geDataSource.changeEmailSend2FACode(oldEmail, newEmail, password)

    /**
     * The User returned is whatever the data source yields after the email change; nothing here
     * updates a cached user.
     */
    override suspend fun changeEmailSignIn(oldEmail: String, newEmail: String, password: String, verificationCode: String): Result<User, OneAppError> =
            geDataSource.changeEmailSignIn(oldEmail, newEmail, password, verificationCode)

    /**
     * Not a suspend function; collectors receive exactly what the data source's flow emits.
     */
    override fun observeUser(): Flow<User> = geDataSource.observeUser()

    override suspend fun accessToken(): Result<String, OneAppError> = geDataSource.accessToken()

    /**
     * The list of bound assistants comes straight from the data source, with no filtering or
     * ordering added here.
     */
    override suspend fun fetchBoundVoiceAssistants(): Result<List<VoiceAssistant>, OneAppError> = geDataSource.fetchBoundVoiceAssistants()
}
