@file:JvmName("PackableKt")

package com.zalnorel.cbygekit.services.devices.xlink.legacy.packet

import java.nio.ByteBuffer

/** Returns a new `ByteBuffer` wrapping the packed bytes. */
fun Packable.asByteBuffer(): ByteBuffer = ByteBuffer.wrap(pack())
