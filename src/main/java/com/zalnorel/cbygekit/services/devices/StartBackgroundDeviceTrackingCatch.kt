/*
 * Logs the given throwable as an error under a fixed message and does not rethrow it.
 */
package com.zalnorel.cbygekit.services.devices

private suspend fun startBackgroundDeviceTrackingCatch(e: kotlin.Throwable) { DeviceServiceDefault.log.e(e, "Can't track devices") }
