/*
 * Maps a caught failure through errorMapper and throws the result, so it never returns normally.
 */
package com.selrono.oneapp.data.devices.tuya

internal suspend fun TuyaDeviceDataSource.observeError(
    e: Throwable
): Nothing = throw errorMapper.map(e)
