/*
 * Builds MacAddress values from strings. Empty input throws in toMacAddress but gives null in
 * toMacAddressOrNull, which also returns null for ZEROS and DUMMY.
 */
@file:JvmName("MacAddressKt")

package com.zalnorel.cbygekit.foundation.model

val MacAddress.isNotValid
    get() = this == MacAddress.ZEROS || this == MacAddress.DUMMY

fun String.toMacAddress() = if (isNotEmpty()) MacAddress.parse(this) else throw IllegalArgumentException("Can't convert empty string to MacAddress")

fun String.toMacAddressOrNull() = takeIf { it.isNotEmpty() }?.run { MacAddress.parse(this).takeIf { !it.isNotValid } }

fun macAddress(mac: String) = mac.toMacAddress()
