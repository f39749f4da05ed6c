/*
 * Contract for reading a value of type T out of a ByteBuffer.
 */
package com.zalnorel.cbygekit.services.devices.xlink.legacy

import java.nio.ByteBuffer

interface BufferParser<out T> {
    fun from(buffer: ByteBuffer): T
}
