/*
 * Gives the shared-preference settings base class a constant filename, so both the one-shot lookup
 * and the observed stream report the same value and this repository's storage location never
 * changes.
 */
package com.selrono.oneapp.data.settings

import android.content.Context
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.domain.OneAppError
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

@Singleton
class AppSettingsRepository @Inject constructor(
    @ApplicationContext context: Context,
) : SharedPreferenceSettingsRepository(context) {

    companion object {
        const val LOCATION_FILENAME = "app"
    }

    override suspend fun getFilename(): Result<String, OneAppError> {
        return Ok(LOCATION_FILENAME)
    }

    /**
     * Emits that single value and then completes, so collectors never see a later update.
     */
    override fun observeFilename(): Flow<String> {
        return flowOf(LOCATION_FILENAME)
    }
}
