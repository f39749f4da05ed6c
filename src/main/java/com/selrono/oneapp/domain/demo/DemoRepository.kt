package com.selrono.oneapp.domain.demo

import kotlinx.coroutines.flow.Flow

/**
 * The use cases in this package also store the demo flag in settings under "demo_mode_enabled", so
 * this repository is not the only place it lives.
 */
interface DemoRepository {

    /**
     * Observe demo mode changes.
     */
    fun observe(): Flow<Boolean>

    /**
     * Set the demo mode. This updates the values emitted by [observe].
     */
    suspend fun updateDemoMode(demo: Boolean)

    /**
     * Pick [demo] or [real] depending on the currently set demo mode and run [block]
     * with the chosen source.
     */
    suspend fun <DS, T> getSource(demo: DS, real: DS, block: suspend DS.(source: DS) -> T): T

    /**
     * Observe [demo] or [real] depending on the currently set Demo Mode and return
     * a [Flow] that maps into the provided type [T].
     */
    fun <DS, T> switchSource(demo: DS, real: DS, block: suspend DS.(source: DS) -> Flow<T>): Flow<T>
}
