/*
 * Moves a previous/current pair of home collections one step forward: the old current becomes the
 * previous, and the incoming collection becomes the current.
 */
package com.selrono.oneapp.data.devices.tuya

import com.selrono.tuyasdk.common.TuyaBean

private class RegisterDeviceChangeListenersPairing {
    suspend operator fun invoke(
        oldNew: Pair<Collection<TuyaBean.Home>, Collection<TuyaBean.Home>>,
        new: Collection<TuyaBean.Home>,
    ): Pair<Collection<TuyaBean.Home>, Collection<TuyaBean.Home>> =
        Pair(
            first = oldNew.second,
            second = new
        )
}
