/*
 * Derives the preferences file name for settings tied to both the current user and the location id
 * stored under "last_location_id" in the user-scoped settings, once as a Result or as a Flow, for
 * the shared-preferences base class.
 */
package com.selrono.oneapp.data.settings

import android.content.Context
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.binding
import com.github.michaelbull.result.map
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.settings.SettingsRepository
import com.selrono.oneapp.domain.settings.UserSettings
import com.selrono.oneapp.domain.users.UserRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * Settings scoped to the current user and their last used location, stored in a file named
 * "user-<userId>-loc-<locationId>".
 */
@Singleton
class UserLocationSettingsRepository @Inject constructor(
    @ApplicationContext
    context: Context,
    private val userRepository: UserRepository,

    @UserSettings
    private val userSettingsRepository: SettingsRepository
) : SharedPreferenceSettingsRepository(context) {

    /**
     * Both lookups start concurrently and both are awaited before binding, so each runs to
     * completion even if the other fails; binding then returns the first error in
     * user-then-location order, or the built name.
     */
    override suspend fun getFilename(): Result<String, OneAppError> = coroutineScope {
        val user = async { userRepository.getUser().map { user -> user.id } }
        val location = async { userSettingsRepository.getString("last_location_id") }

        val userId = user.await()
        val locationId = location.await()
        binding { buildFilename(userId.bind(), locationId.bind()) }
    }

    /**
     * combine emits only after each source has produced a value, then rebuilds the name whenever
     * either changes; filterNotNull keeps it silent until a location id is stored.
     */
    override fun observeFilename(): Flow<String> =
        userRepository.observeUser().map { user -> user.id }.combine(
            userSettingsRepository.observeString("last_location_id").filterNotNull()
        ) { userId, locationId -> buildFilename(userId, locationId) }

    /**
     * For user id 42 and location id 7 this gives "user-42-loc-7".
     */
    private fun buildFilename(userId: String, locationId: String): String = "user-$userId-loc-$locationId"
}
