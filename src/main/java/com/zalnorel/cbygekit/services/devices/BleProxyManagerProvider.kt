package com.zalnorel.cbygekit.services.devices

import kotlinx.coroutines.flow.Flow

/** Предоставляет доступ к функционалу [BleProxyManager] */
internal interface BleProxyManagerProvider {
    /**
     * Returned as a Flow, so a caller may receive more than one manager; null while there is none.
     */
    fun observeBleProxyManager(): Flow<BleProxyManager?>
}
