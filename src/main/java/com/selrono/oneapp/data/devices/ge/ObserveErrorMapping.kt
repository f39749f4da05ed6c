package com.selrono.oneapp.data.devices.ge

/**
 * Maps an error with the data source's error mapper and throws the result.
 *
 * @param error The error to map
 * @throws Throwable The mapped error
 */
@Throws(Throwable::class)
internal suspend fun GEDeviceDataSource.mapObserveError(error: Throwable): Nothing {
    // Returns Nothing, so every call throws the mapped error.
    throw errorMapper.map(error)
}
