package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.DeviceRecord
import kotlinx.coroutines.flow.Flow

/**
 * Factory class for creating an array of nullable device records.
 *
 * This class provides a method to create an array of nullable device records with the same size as the provided flow array.
 *
 * @property flowArray The array of flows used to determine the size of the array.
 * @constructor Creates an instance of the [RecordArrayFactory] class with the specified flow array.
 */
internal class RecordArrayFactory(
    private val flowArray: Array<Flow<DeviceRecord?>>
) : () -> Array<DeviceRecord?> {
    /**
     * Invoke the function and return a nullable array of [DeviceRecord] objects.
     *
     * @return an array of nullable [DeviceRecord] objects.
     */
    override operator fun invoke(): Array<DeviceRecord?> {
        // One slot per flow, all null at first: with 3 flows this yields [null, null, null]. Each
        // slot then holds the latest value of the flow at that index.
        return arrayOfNulls<DeviceRecord?>(flowArray.size)
    }
}
