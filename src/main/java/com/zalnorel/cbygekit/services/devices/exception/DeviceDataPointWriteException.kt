package com.zalnorel.cbygekit.services.devices.exception

import com.zalnorel.cbygekit.services.devices.xlink.XlinkUtils

/**
 * Thrown when the data point set operation returns a non-zero status code.
 */
class DeviceDataPointWriteException(val code: Int,
                                    message: String = "Can't set data point. Xlink code = ${XlinkUtils.getXlinkErrorMessage(code)}")
    : DeviceDataPointException(message)
