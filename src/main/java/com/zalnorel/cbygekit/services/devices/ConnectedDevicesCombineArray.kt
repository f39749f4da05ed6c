package com.zalnorel.cbygekit.services.devices

import kotlinx.coroutines.flow.Flow

/**
 * Создаёт массив под значения потоков:
 * важен только размер [flowArray], сам массив заполнен null
 */
internal class ConnectedDevicesCombineArray(
    private val flowArray: Array<Flow<@JvmSuppressWildcards Boolean?>>,
) : () -> Array<Boolean?> {

    /**
     * The size matches flowArray, so every flow gets one slot, and all slots start as null.
     */
    override fun invoke(): Array<Boolean?> = arrayOfNulls(flowArray.size)
}
