package com.zalnorel.cbygekit.services.devices

import kotlinx.coroutines.flow.Flow

/** Предоставляет доступ к функционалу [BleProxyManager] */
interface BleProxyManagerProvider {
    /**
     * Returned as a Flow, so a caller may receive more than one manager.
     */
    fun observeBleProxyManager(): Flow<BleProxyManager>
}
