package com.selrono.oneapp.data.devices.common

import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.DeviceId
import kotlinx.coroutines.flow.Flow

/**
 * Observes the components of a device.
 *
 * @param <ID> specific type of [DeviceId] this observer understands
 */
interface ComponentObserver<ID : DeviceId> {
    /**
     * Emits the components of the device identified by id, as a flow of lists.
     */
    suspend fun observe(id: ID): Flow<List<Component>>
}
