package com.zalnorel.cbygekit.services.devices.model

/**
 * Triple-state commissioning status, augmented with the fact that the device was once but is not anymore
 * provisioned or commissioned.
 */
enum class CommissioningStatus {
    /**
     * isConnected treats UNKNOWN like any other status that is not COMMISSIONED.
     */
    UNKNOWN,
    UNCOMMISSIONED,
    COMMISSIONED,
    /**
     * We once knew the device was commissioned but the device appears no longer to be part of the network.
     */
    DEVICE_WAS_RESET
}
