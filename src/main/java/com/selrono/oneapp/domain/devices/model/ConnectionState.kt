/*
 * Three connection states, from Disconnected through Connecting to Connected.
 */
package com.selrono.oneapp.domain.devices.model

enum class ConnectionState {
    Disconnected,
    Connecting,
    Connected
}
