/*
 * Reads exactly count bytes into DataBytes; readFully throws EOFException if input ends first.
 */
package com.zalnorel.cbygekit.util

import java.io.DataInput

fun DataInput.readDataBytes(count: Int): DataBytes = DataBytes(ByteArray(count).apply(::readFully))
