/*
 * Derives the preferences filename from the last location id stored in user settings, adding a
 * fixed prefix so each location id maps to its own name. The one-shot lookup passes through any
 * error from user settings. The observed stream drops null ids and emits a filename for each id
 * the user-settings stream yields.
 */
package com.selrono.oneapp.data.settings

import android.content.Context
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.settings.SettingsRepository
import com.selrono.oneapp.domain.settings.UserSettings
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

@Singleton
class LocationSettingsRepository @Inject constructor(
    @ApplicationContext context: Context,
    @UserSettings private val userSettingsRepository: SettingsRepository
) : SharedPreferenceSettingsRepository(context) {

    companion object {
        const val LAST_LOCATION = "last_location_id"
    }

    override suspend fun getFilename(): Result<String, OneAppError> {
        return userSettingsRepository.getString(LAST_LOCATION)
            .map { mapToFilename(it) }
    }

    override fun observeFilename(): Flow<String> {
        return userSettingsRepository.observeString(LAST_LOCATION)
            .filterNotNull()
            .map { mapToFilename(it) }
    }

    /**
     * For example, id 42 gives "loc-42". Both getFilename and observeFilename go through this, so
     * their names always agree.
     */
    private fun mapToFilename(value: String): String {
        return "loc-$value"
    }
}
