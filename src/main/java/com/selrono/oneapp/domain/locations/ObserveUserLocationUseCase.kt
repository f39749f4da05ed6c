/*
 * Streams the location the user last picked by watching the stored "last_location_id" setting and
 * following the repository's live stream for that id. The io dispatcher and the error interceptor
 * are handed to the FlowableUseCase base class.
 */
package com.selrono.oneapp.domain.locations

import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.common.FlowableUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.settings.SettingsRepository
import com.selrono.oneapp.domain.settings.UserSettings
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest

class ObserveUserLocationUseCase @Inject constructor(
    private val repository: LocationRepository,
    @UserSettings private val settings: SettingsRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : FlowableUseCase<Location?>(
    dispatchers.io,
    errorInterceptor
) {

    override fun execute(): Flow<Location?> {
        // Null ids are dropped, so nothing is emitted until an id is saved. flatMapLatest cancels
        // the previous location stream whenever the saved id changes.
        return settings.observeString("last_location_id")
            .filterNotNull()
            .flatMapLatest {
                repository.observe(it)
            }
    }
}
