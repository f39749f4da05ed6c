/*
 * A data point error, caught by any DeviceDataPointException handler.
 */
package com.zalnorel.cbygekit.services.devices.exception

class UnsupportedDataPointOperationException(message: String) : DeviceDataPointException(message)
