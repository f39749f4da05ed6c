package com.selrono.oneapp.data.devices.tuya

import android.content.Context
import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.groups.GroupService
import com.selrono.oneapp.data.locations.tuya.TuyaLocationDataSource
import com.selrono.oneapp.data.rooms.ge.GERoomDataSource
import com.selrono.oneapp.domain.devices.model.TuyaDeviceId
import com.selrono.oneapp.domain.file.shared.SharedFilesRepository
import com.selrono.tuyasdk.TuyaErrorMapper
import com.selrono.tuyasdk.device.TuyaDeviceManager
import com.selrono.tuyasdk.device.TuyaDeviceManagerImpl
import com.selrono.tuyasdk.device.mappers.ClipToTuyaPlaybackClipMapper
import com.selrono.tuyasdk.device.mappers.TuyaDeviceMapper
import com.selrono.tuyasdk.recording.RecordingsHolder
import com.selrono.tuyasdk.users.TuyaUserStateProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@Singleton
class TuyaDeviceDataSource @Inject constructor(
    private val locationDataSource: TuyaLocationDataSource,
    private val deviceManagerDataSource: TuyaDeviceManagerDataSource,
    private val componentsDataSource: TuyaDeviceComponentsDataSource,
    private val deviceService: DeviceService,
    private val geRoomDataSource: GERoomDataSource,
    private val roomService: GroupService,
    private val mapper: TuyaDeviceMapper,
    private val errorMapper: TuyaErrorMapper,
    private val clipToTuyaClipMapper: ClipToTuyaPlaybackClipMapper,
    private val deviceManagerFactory: TuyaDeviceManagerImpl.Factory,
    @ApplicationContext private val context: Context,
    private val sharedFilesRepository: SharedFilesRepository,
    private val recordingsHolder: RecordingsHolder,
    private val userStateProvider: TuyaUserStateProvider
) {

    /**
     * Delegates on every read, so callers always see the state owned by deviceManagerDataSource.
     */
    internal val deviceManagers: StateFlow<Map<TuyaDeviceId, TuyaDeviceManager>>
        get() = deviceManagerDataSource.deviceManagers

    /**
     * Observers launched here run on the main thread.
     */
    val scope = CoroutineScope(Dispatchers.Main)

    init {
        registerDeviceChangeListeners()

        // Drops every device manager once the user is logged out.
        userStateProvider.observeUserState().onEach {
            if (it.isLoggedIn().not()) {
                // Only logout emissions act here, and logging back in does not recreate managers
                // in this block. The keys come from the map's value at this moment.
                deviceManagers.value.keys.forEach { id ->
                    removeDeviceManager(id)
                }
            }
        }.launchIn(scope)
    }

    companion object {
        /**
         * A getter rather than a stored field, because Timber.tag applies only to the next log
         * call, so each use must set the tag again.
         */
        val log: Timber.Tree get() = Timber.tag("TuyaDeviceDataSource")
    }
}
