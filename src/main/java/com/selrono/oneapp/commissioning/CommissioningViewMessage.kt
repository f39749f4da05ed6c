package com.selrono.oneapp.commissioning

import com.selrono.oneapp.commissioning.router.CommissioningRoute
import com.selrono.oneapp.domain.devices.model.Device

/**
 * The view message for the commissioning ViewModel
 */
sealed class CommissioningViewMessage {

    /**
     * Perform a navigation to the given route
     */
    class Navigate(val route: CommissioningRoute) : CommissioningViewMessage() {}

    /**
     * Commissioning of the given device succeeded
     */
    data class CommissionSuccess(val device: Device) : CommissioningViewMessage()
}
