package com.zalnorel.cbygekit.services.devices.telink

import android.bluetooth.BluetoothDevice
import com.zalnorel.cbygekit.foundation.commands.Telink
import com.zalnorel.cbygekit.services.devices.exception.DevicePairingException
import com.zalnorel.cbygekit.services.devices.model.MeshCredentials
import com.zalnorel.cbygekit.util.awaitCompletionOrThrow
import no.nordicsemi.android.ble.data.Data

/**
 * Pair with the remote mesh device.
 */
internal suspend fun TelinkDeviceBleManager.pairMesh(credentials: MeshCredentials) {
    val meshName: String = credentials.meshName
    val meshPass: String = credentials.meshPass
    var nameBytes: UByteArray = meshName.toByteArray().asUByteArray()
    var passBytes: UByteArray = meshPass.toByteArray().asUByteArray()
    var ltkBytes: UByteArray = credentials.longTermKey ?: Telink.DEFAULTLTK

    // Each field is padded with 0u to 16 bytes before encryption, so all three are encrypted at
    // the same length.
    nameBytes = Telink.pad(nameBytes, 0u, 16)
    passBytes = Telink.pad(passBytes, 0u, 16)
    ltkBytes = Telink.pad(ltkBytes, 0u, 16)

    // Read before the queue starts, because the queue's before block clears the stored session
    // key.
    val sessionKey: UByteArray = getSessionKey().asUByteArray()
    nameBytes = Telink.encrypt(sessionKey, nameBytes)
    passBytes = Telink.encrypt(sessionKey, passBytes)
    ltkBytes = Telink.encrypt(sessionKey, ltkBytes)

    // Prepend opcodes to each command
    nameBytes = (byteArrayOf(Telink.OPCODE.PAIR_NETWORK_NAME.opCode.toByte()) + nameBytes.asByteArray()).asUByteArray()
    passBytes = (byteArrayOf(Telink.OPCODE.PAIR_PASS.opCode.toByte()) + passBytes.asByteArray()).asUByteArray()
    ltkBytes = (byteArrayOf(Telink.OPCODE.PAIR_LTK.opCode.toByte()) + ltkBytes.asByteArray()).asUByteArray()

    // One opcode byte plus the 16 encrypted bytes makes 17.
    nameBytes = Telink.pad(nameBytes, 0u, 17)
    passBytes = Telink.pad(passBytes, 0u, 17)
    ltkBytes = Telink.pad(ltkBytes, 0u, 17)

    // This is set only by the read callback, and only when the first response byte is
    // PAIR_CONFIRM.
    var confirmed: Boolean = false

    // The three writes and the read run as one atomic queue. Any failed request throws
    // DevicePairingException with its status.
    beginAtomicRequestQueue()
        .before {
            // Forget the session key.
            sessionKeyStateFlow.value = null
        }
        .add(writeCharacteristic(telinkPairCharacteristic, nameBytes.asByteArray().copyOf()))
        .add(writeCharacteristic(telinkPairCharacteristic, passBytes.asByteArray().copyOf()))
        .add(writeCharacteristic(telinkPairCharacteristic, ltkBytes.asByteArray().copyOf()))
        .add(
            readCharacteristic(telinkPairCharacteristic)
                .with { _: BluetoothDevice, data: Data ->
                    val value = data.value ?: error("Data is null")
                    // TODO Need to check other response types.
                    if (value[0].toUByte() == Telink.OPCODE.PAIR_CONFIRM.opCode) {
                        confirmed = true
                    }
                }
        )
        .awaitCompletionOrThrow { i: Int -> DevicePairingException("Can't pair mesh. Status = $i") }

    // The old session key is gone, so logging in again with the new name and password is needed
    // before further commands.
    if (confirmed) {
        // Log in with the new credentials
        authDevice(
            beginAtomicRequestQueue(),
            meshName,
            meshPass,
            false,
            0,
        ).awaitCompletionOrThrow { i -> DevicePairingException("Can't log in after pairing. Status = $i") }
    }

    // Reached only when the device answered without PAIR_CONFIRM. A failed write, read or login
    // has already thrown.
    if (!confirmed) {
        throw DevicePairingException("Pairing was not confirmed by device")
    }
}
