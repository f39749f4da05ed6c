/*
 * Sealed set of device connection states, from initializing and connecting to ready, failed,
 * disconnecting and disconnected; the last three carry a DisconnectionReason, and NONE is the
 * default disconnected state.
 */
package com.zalnorel.cbygekit.services.devices.model

/**
 * Connection state of a device
 */
sealed class ConnectionState {
    override fun toString(): String = javaClass.simpleName

    object Initializing : ConnectionState()

    object Connecting : ConnectionState()

    data class Ready(
        val commissioningStatus: CommissioningStatus
    ) : ConnectionState() {
        /**
         * Commissioned devices print only the class name; any other status is appended, e.g.
         * Ready(commissioningStatus=UNKNOWN).
         */
        override fun toString(): String = when (commissioningStatus) {
            CommissioningStatus.COMMISSIONED -> javaClass.simpleName
            else -> "${javaClass.simpleName}(commissioningStatus=$commissioningStatus)"
        }
    }

    data class FailedToConnect(val reason: DisconnectionReason) : ConnectionState() {
        /**
         * Set when the instance is created; since it is outside the constructor, it takes no part
         * in equals, hashCode or toString.
         */
        val timestamp = System.currentTimeMillis()
    }

    data class Disconnecting(val reason: DisconnectionReason) : ConnectionState()

    data class Disconnected(val reason: DisconnectionReason) : ConnectionState() {
        val timestamp = System.currentTimeMillis()
    }

    companion object {
        internal val NONE: Disconnected = Disconnected(DisconnectionReason.NONE)
    }
}
