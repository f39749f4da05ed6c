package com.zalnorel.cbygekit.services.devices.model

/**
 * Type of the connection to a device
 */
enum class ConnectionType {
    ROUTING,
    /**
     * Direct connection to a node, via BLE
     */
    BLE,
    /**
     * BLE connection to a Node via a proxy connection through a BLE Proxy device
     */
    BLE_PROXY,
    /**
     * Direct connection to a node, via WIFI
     */
    WIFI,
    /**
     * WIFI connection to a Node through a proxy connection via a WIFI Proxy device
     */
    WIFI_PROXY;

    /**
     * The deprecated alias is the same constant, so it equals BLE_PROXY and adds no entry to
     * values().
     */
    companion object {
        /**
         * Mesh connection to a node via a proxy connection
         */
        @Deprecated(message = "Use `BLE_PROXY` instead", replaceWith = ReplaceWith("BLE_PROXY"))
        val BLE_MESH_VIA_PROXY = BLE_PROXY
    }
}
