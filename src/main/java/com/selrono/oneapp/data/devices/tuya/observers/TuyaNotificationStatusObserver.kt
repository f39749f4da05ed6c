package com.selrono.oneapp.data.devices.tuya.observers

import com.selrono.oneapp.common.extensions.interval
import com.selrono.oneapp.data.devices.tuya.TuyaDeviceManagerDataSource
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.TuyaDeviceId

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest

/**
 * Emits only empty lists; its work is the fetch side effect, which runs while the manager is
 * active.
 */
class TuyaNotificationStatusObserver @Inject constructor(
    private val deviceManagerDataSource: TuyaDeviceManagerDataSource
) : TuyaComponentObserver {

    // poll every 10 seconds to keep the notification status up-to-date
    val interval = TimeUnit.SECONDS.toMillis(10)

    /**
     * Each new manager cancels the previous one's activity watch and polling; a null manager emits
     * an empty list.
     */
    override suspend fun observe(id: TuyaDeviceId): Flow<List<Component>> = deviceManagerDataSource.observeDeviceManager(id).transformLatest { manager ->
        if (manager == null) {
            emit(emptyList())
        } else {
            // watch activation state
            manager.active.transformLatest { active ->
                if (active) {
                    // every 10 seconds, but only if we're active
                    emitAll(interval(interval).mapLatest {

                        // request the notification status
                        manager.notificationController.fetchNotificationStatus()

                        // emit an empty list
                        emptyList<Component>()
                    })
                } else {
                    // Going inactive cancels the running poll and emits one empty list.
                    emit(emptyList())
                }
            }.also {
                // passthru components from inactive or active state
                emitAll(it)
            }
        }
    }
}
