package com.zalnorel.cbygekit.services.devices.model

/**
 * The availability state of a device
 */
sealed class AvailabilityState {
    /**
     * Objects log by simple class name, e.g. "Offline"; the data class Online still prints its
     * field.
     */
    override fun toString(): String = javaClass.simpleName

    object None : AvailabilityState()

    object NoLink : AvailabilityState()

    object Establishing : AvailabilityState()

    /**
     * The device is online; [actualMeshState] carries its mesh state.
     */
    data class Online(val actualMeshState: Boolean) : AvailabilityState()

    object Offline : AvailabilityState()
}
