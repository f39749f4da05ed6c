/*
 * Turns an integer pairing error into a DeviceOperationException; for example, 5 gives "Can't pair
 * device. Error=5".
 */
package com.zalnorel.cbygekit.services.devices.telink

import com.zalnorel.cbygekit.services.devices.exception.DeviceOperationException

internal object PairDeviceErrorFactory : (Int) -> Exception {
    override fun invoke(error: Int): Exception =
        DeviceOperationException("Can't pair device. Error=$error")
}
