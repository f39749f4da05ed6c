/*
 * Turns an integer mesh pairing status into a DeviceOperationException; for example, 3 gives
 * "Can't pair mesh. Status = 3".
 */
package com.zalnorel.cbygekit.services.devices.telink

import com.zalnorel.cbygekit.services.devices.exception.DeviceOperationException

internal object PairMeshErrorFactory : (Int) -> Exception {
    override fun invoke(status: Int): Exception =
        DeviceOperationException("Can't pair mesh. Status = $status")
}
