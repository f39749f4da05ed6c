/*
 * Derives the preferences file name for settings scoped to the current user alone, either once as
 * a Result or as a Flow that follows changes to the user.
 */
package com.selrono.oneapp.data.settings

import android.content.Context
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.users.User
import com.selrono.oneapp.domain.users.UserRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class UserSettingsRepository @Inject constructor(
    @ApplicationContext
    context: Context,
    private val userRepository: UserRepository
) : SharedPreferenceSettingsRepository(context) {

    /**
     * A failed user lookup passes its error through unchanged; map only turns a successful user
     * into a name.
     */
    override suspend fun getFilename(): Result<String, OneAppError> {
        return userRepository.getUser().map { user -> user.mapToFilename() }
    }

    override fun observeFilename(): Flow<String> =
        userRepository.observeUser().map { user -> user.mapToFilename() }

    /**
     * A user with id 42 maps to "user-42".
     */
    private fun User.mapToFilename(): String = "user-$id"
}
