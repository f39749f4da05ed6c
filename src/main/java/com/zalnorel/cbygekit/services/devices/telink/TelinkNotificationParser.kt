/*
 * Decrypts and parses Telink mesh status notifications for one device and keeps a registry of the
 * notification types that callers currently expect. Callers register type lists and get back a
 * Cancellable that removes them. The merged list reaches the per-type parsers through a context
 * wrapper. Raw frames are decrypted with the session key and the device MAC.
 * parseStatusNotification then checks the header, picks a parser by type code, stamps the mesh
 * source address on the result and turns parsing failures into a logged null.
 */
package com.zalnorel.cbygekit.services.devices.telink

import android.util.SparseArray

import androidx.core.util.valueIterator

import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.commands.Telink
import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.foundation.util.Cancellable
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.exception.UnknownNotificationException
import com.zalnorel.cbygekit.services.devices.model.notification.AbstractStatusNotification
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotification
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotificationParserContext
import com.zalnorel.cbygekit.util.DataBytes

import java.util.concurrent.atomic.AtomicInteger

import no.nordicsemi.android.ble.data.Data

internal class TelinkNotificationParser(
    private val deviceMac: MacAddress,
    baseParserContext: StatusNotificationParserContext
) {

    /**
     * Maps each registration id to the type list registered under it; every read and write locks
     * on this array itself.
     */
    private val expectedNotificationTypes = SparseArray<List<StatusNotification.Type>>()

    private val parserContext = StatusNotificationParserContextWrapper(baseParserContext)

    fun registerExpectedNotificationTypes(types: List<StatusNotification.Type>): Cancellable {
        // The counter lives in the companion object, so ids are unique across all parser
        // instances, not just this one.
        val registrationId = registrationIdCounter.incrementAndGet()
        synchronized(expectedNotificationTypes) {
            expectedNotificationTypes.put(registrationId, types)
        }
        return object : Cancellable {
            override fun cancel() = unregisterExpectedNotificationTypes(registrationId)
        }
    }

    private fun unregisterExpectedNotificationTypes(id: Int) {
        synchronized(expectedNotificationTypes) {
            expectedNotificationTypes.remove(id)
        }
    }

    fun decryptNotificationData(data: Data, sessionKey: ByteArray): ByteArray {
        // A frame with no value fails with IllegalStateException instead of being decrypted.
        val value = data.value ?: error("Data value is null")
        return Telink.decryptNotification(
            sessionKey.asUByteArray(),
            deviceMac.value,
            value.toUByteArray()
        ).asByteArray()
    }

    suspend fun parseStatusNotification(data: DataBytes): StatusNotification? {
        val typeByte = data.getUByte(7)
        // Status notifications carry 0x11, 0x02 at offsets 8 and 9
        if (data.getUByte(8).toInt() == 17 && data.getUByte(9).toInt() == 2) {
            val type = NotificationType.byCode(typeByte)
            if (type == null) {
                log.v("Can't parse status. Unknown type code: $typeByte")
                return null
            }

            val expectedNotificationTypesList = getExpectedNotificationTypes()

            if (expectedNotificationTypesList.isNotEmpty()) {
                log.v("Expected notification types: $expectedNotificationTypesList")
            }

            return runCatching {
                // If the type parser yields null, parseStatusNotification returns null at once and
                // skips both the success and failure handlers.
                type.parser.parseStatusNotification(data, parserContext) ?: return null
            }.onSuccess {
                if (it is AbstractStatusNotification) {
                    // The mesh address is read as a little-endian 16-bit value from bytes 3 and 4
                    // of the frame.
                    it.sourceAddress = MeshAddress(data.getUShortLittleEndian(3))
                } else {
                    // This is thrown after runCatching has finished, so the exception is not
                    // turned into null and reaches the caller.
                    throw RuntimeException("Notification doesn't inherit AbstractStatusNotification")
                }
            }.onFailure { exception ->
                when (exception) {
                    is NotImplementedError -> log.d("Can't parse status notification: type=$type - not implemented")
                    is UnknownNotificationException -> log.d(
                        exception,
                        "Unknown status notification: type=$type"
                    )
                    else -> log.e(exception, "Can't parse status notification: type=$type")
                }
            }.getOrNull()
        } else {
            log.e("Can't parse notification - wrong header")
            return null
        }
    }

    private inner class StatusNotificationParserContextWrapper(
        private val baseContext: StatusNotificationParserContext
    ) : StatusNotificationParserContext {
        override fun expectedNotificationTypes() = getExpectedNotificationTypes()

        override suspend fun getDeviceType(deviceAddress: MeshAddress) =
            baseContext.getDeviceType(deviceAddress)
    }

    private fun getExpectedNotificationTypes() = synchronized(expectedNotificationTypes) {
        // Merges every registered list and drops duplicates while keeping the order in which each
        // type first appears; with nothing registered the result is empty.
        expectedNotificationTypes.valueIterator().asSequence().flatten().toSet().toList()
    }

    companion object {
        private val log = Logging.getLogger("TelinkNotificationParser")
        private val registrationIdCounter = AtomicInteger()
    }
}
