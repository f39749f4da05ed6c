package com.selrono.tuyasdk.device

/**
 * Controls when the camera connects.
 */
interface TuyaDeviceConnectionManager {

    /**
     * CONNECTION_RETRY_TIMEOUT is in milliseconds, so the default wait is 30 seconds.
     */
    companion object {
        // Default wait before the next connection may resolve.
        const val CONNECTION_RETRY_TIMEOUT = 30_000L

        const val SHUTTER_CONNECT_DELAY = 1500L
    }

    /**
     * If we want to wait a non-zero amount of time before
     * allowing [awaitConnection] to resolve.
     */
    fun setNextConnectionTimeout(millis: Long = CONNECTION_RETRY_TIMEOUT)

    /**
     * Delete all Connection statuses.
     */
    fun reset(nextConnectionTimeout: Long = 0)

    /**
     * Called whenever a connection happens.
     * Tracks the connection status of the camera so we can control our own
     * calls to [awaitConnection]
     */
    fun updateConnection(connection: TuyaDeviceConnection)

    /**
     * Waits for the camera to be in a "Connected" state.
     * If it is already connected, resolve immediately.
     * Otherwise, listen for the connection state before resolving.
     */
    suspend fun awaitConnection(): Boolean

    /**
     * Suspends, unlike TuyaDeviceCloudController.tearDown, so it must be called from a coroutine.
     */
    suspend fun tearDown()
}
